/*
 * Opens MainActivity for the seeded tokens through Driver and checks where tapping feed cards
 * leads, when FavoriteClubActivity is offered, and that FeedScreenContent recomposes when its
 * state changes. Cards are found by their thumbnail's description, scrolled into view and clicked.
 * The test then checks the intent of whatever activity started. The last test renders
 * FeedScreenContent on its own, fed by a mutable state instead of the view model.
 */
package com.telrotra.live.android.mobile.ui.feed

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.telrotra.live.android.core.domain.entity.feed.Category
import com.telrotra.live.android.core.domain.entity.feed.CategoryType
import com.telrotra.live.android.core.presentation.viewmodel.main.FeedContract
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import com.telrotra.live.android.mobile.activity.FavoriteClubActivity
import com.telrotra.live.android.mobile.activity.SubscriptionActivity
import com.telrotra.live.android.mobile.activity.player.PlayerActivity
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The feed, the main screen's first tab, for the seeded users against the backend stand-in: Marco
 * has no subscription and no favourite club, Anna has both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class, qualifiers = Driver.TALL_SCREEN)
class FeedScreenTest {
    @get:Rule val app = Driver()

    /** A stream's card in a rail: its thumbnail is described by the stream's name. */
    private fun tapCard(stream: String) {
        // The Live now heading confirms the feed has loaded before a card is searched for.
        app.waitForTexts("Live now")
        app.compose.onNode(hasContentDescription(stream)).performScrollTo().performClick()
    }

    @Test
    fun freeLiveStreamOpensThePlayerWithItsStreamId() {
        app.openMain("tok-marco")
        tapCard("Palermo vs Genoa")
        assertEquals("m-10500", app.waitForStart(PlayerActivity::class.java).getStringExtra(NavigationHelper.PARAM_STREAM_ID))
    }

    @Test
    fun lockedStreamSendsAUserWithoutSubscriptionToTheSubscriptionScreen() {
        app.openMain("tok-marco")
        tapCard("Cantu vs Udine")
        // tok-marco is sent to subscribe with the from-feed flag, and the player never starts.
        assertTrue(app.waitForStart(SubscriptionActivity::class.java).getBooleanExtra(NavigationHelper.PARAM_FROM_FEED, false))
        assertFalse(app.hasStarted(PlayerActivity::class.java))
    }

    @Test
    fun userWithoutFavouriteClubIsSentToChooseOne() {
        app.openMain("tok-marco")
        // A user with no favourite club is sent to pick one as soon as the feed opens.
        app.waitForStart(FavoriteClubActivity::class.java)
    }

    @Test
    fun favouriteClubIsOfferedOnceAndNotToAUserWithAClub() {
        app.openMain("tok-marco")
        app.waitForStart(FavoriteClubActivity::class.java)
        app.closeAll()
        // For the same user, reopening the feed must not offer the club choice again.
        app.openMain("tok-marco")
        app.waitForTexts("Live now")
        assertFalse(app.hasStarted(FavoriteClubActivity::class.java))

        app.closeAll()
        // Clearing preferences ends the tok-marco session before tok-anna, who has a club, signs
        // in.
        PreferenceHelper(app.application).clear() // signed out, as the profile's Sign out leaves the app
        app.openMain("tok-anna")
        app.waitForTexts("Live now")
        assertFalse(app.hasStarted(FavoriteClubActivity::class.java))
    }

    @Test
    fun streamNotOnAirYetAndASecondQuickTapStartNothing() {
        app.openMain("tok-marco")
        // The pause afterwards gives any start the upcoming stream might have triggered time to
        // happen before the next tap.
        tapCard("Venezia vs Bari") // coming up, free
        app.letTimePass()
        // Two quick clicks should start one player; waitForStart takes that start, and the later
        // pause checks that the second click started nothing.
        app.compose.onNode(hasContentDescription("Palermo vs Genoa")).performScrollTo().performClick().performClick()
        assertEquals("m-10500", app.waitForStart(PlayerActivity::class.java).getStringExtra(NavigationHelper.PARAM_STREAM_ID))
        app.letTimePass()
        assertFalse(app.hasStarted(PlayerActivity::class.java))
    }

    @Test
    fun aLaterFeedWithMoreCategoriesSomeWithoutIdShowsThemAll() {
        // Builds categories with only an id, which may be null, a name and a type; the lists are
        // empty.
        fun category(id: String?, name: String) = Category(id, null, name, CategoryType.STREAM, emptyList(), emptyList())
        // The state drives FeedScreenContent directly, so the test can swap in a new feed.
        val state = mutableStateOf<FeedContract.State>(FeedContract.State.Feed(listOf(category("c1", "Basket")), false, true))
        app.launch<ComponentActivity>(Intent(app.application, ComponentActivity::class.java))
            .setContent { FeedScreenContent(state.value, {}, {}, {}) }
        app.waitForTexts("Basket")
        // The new feed adds two categories that share a null id, and both must render alongside
        // the first.
        state.value = FeedContract.State.Feed(listOf(category("c1", "Basket"), category(null, "Volley"), category(null, "Rugby")), false, true)
        app.waitForTexts("Volley", "Rugby")
    }
}
