/*
 * Checks the feed mappers under Robolectric: how a category's type is chosen, when a stream is
 * locked, and when it is playable. The stream mapper reads the subscription flag from a
 * PreferenceHelper over the app context. Setting hasSubscription therefore changes what later map
 * calls return within the same test.
 */
package com.telrotra.live.android.core.data.mappers

import androidx.core.os.bundleOf
import com.telrotra.live.android.core.data.mappers.feed.CategoryMapper
import com.telrotra.live.android.core.data.mappers.feed.LeagueMapper
import com.telrotra.live.android.core.data.mappers.feed.StreamMapper
import com.telrotra.live.android.core.data.model.feed.CategoryModel
import com.telrotra.live.android.core.data.model.feed.LeagueModel
import com.telrotra.live.android.core.data.model.feed.StreamModel
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.feed.CategoryType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedMappersTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper(context)
    private val streamMapper = StreamMapper(context, prefs)

    /**
     * Only the live, vod and free flags vary. The id is s1, the first address is dash and the
     * second is backup.
     */
    private fun stream(free: Boolean, live: Boolean, vod: Boolean) =
        StreamModel("s1", "c1", "dash", "backup", "Match", "", null, 0L, null, null, live, vod, free)

    @Test
    fun categoryTypeIsFeaturedByIdThenSportWithLeaguesElseStream() {
        val mapper = CategoryMapper(streamMapper, LeagueMapper())
        val leagues = listOf(LeagueModel("l1", "Serie B", "", null, null, null))
        fun type(model: CategoryModel?) = mapper.map(model, bundleOf()).type
        // The id featured decides the type even when leagues are present. Otherwise, leagues make
        // the category SPORT.
        assertEquals(CategoryType.FEATURED, type(CategoryModel(id = "featured", leagues = leagues)))
        assertEquals(CategoryType.SPORT, type(CategoryModel(id = "c1", leagues = leagues)))
        // An empty league list gives STREAM, and so does a null model.
        assertEquals(CategoryType.STREAM, type(CategoryModel(id = "c2", leagues = emptyList())))
        assertEquals(CategoryType.STREAM, type(null))
    }

    @Test
    fun streamIsLockedUnlessFreeOrSubscribed() {
        // Reads isLocked for a live stream that is either free or paid.
        fun locked(free: Boolean) = streamMapper.map(stream(free, live = true, vod = false), bundleOf()).isLocked
        prefs.hasSubscription = false
        // Without a subscription, only the paid stream is locked.
        assertEquals(listOf(true, false), listOf(locked(false), locked(true)))
        prefs.hasSubscription = true
        // With a subscription, the paid stream is unlocked too.
        assertEquals(false, locked(false))
    }

    @Test
    fun streamIsPlayableWhenLiveOrVodAndOnlyAScheduledOneHasAStartTime() {
        val live = streamMapper.map(stream(true, live = true, vod = false), bundleOf())
        val vod = streamMapper.map(stream(true, live = false, vod = true), bundleOf())
        val scheduled = streamMapper.map(stream(true, live = false, vod = false), bundleOf())
        // A stream is playable when it is live or vod. One that is neither counts as scheduled.
        assertEquals(listOf(true, true, false), listOf(live, vod, scheduled).map { it.isPlayable })
        // Live and vod streams have no start time. Only the scheduled stream has one.
        assertEquals(listOf(true, true, false), listOf(live, vod, scheduled).map { it.startTime == null })
        // The URL comes from the first address, not the backup.
        assertEquals("dash", live.url)
    }
}
