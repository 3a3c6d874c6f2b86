/*
 * Checks the schedule mapper: how a fixture's status becomes text and a colour resource, and how
 * matches are ordered and split into weeks. match builds a fixture from the given id, time, round
 * and status, with fixed goals and league flag.
 */
package com.telrotra.live.android.core.data.mappers

import androidx.core.os.bundleOf
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.data.mappers.schedule.ScheduleMapper
import com.telrotra.live.android.core.data.model.schedule.FixtureModel
import com.telrotra.live.android.core.data.model.schedule.FixtureStatusModel
import com.telrotra.live.android.core.data.model.schedule.GoalsModel
import com.telrotra.live.android.core.data.model.schedule.LeagueModel
import com.telrotra.live.android.core.data.model.schedule.MatchModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScheduleMapperTest {
    private val mapper = ScheduleMapper(RuntimeEnvironment.getApplication())

    private fun match(id: Long, time: Long = 0, round: Int = 1, status: FixtureStatusModel? = null) =
        MatchModel(FixtureModel(id, time, status), GoalsModel(2, 1), LeagueModel(round, false))

    @Test
    fun statusTextAndColourFollowTheFixtureStatus() {
        // Keeps only the status text and its colour.
        fun statusOf(short: String, category: String, elapsed: Int = 0) =
            mapper.map(match(1, status = FixtureStatusModel(short = short, elapsed = elapsed, category = category)), bundleOf())
                .let { it.status to it.statusColor }
        // A completed fixture with code FT reads Full time in white.
        assertEquals("Full time" to R.color.colorWhite, statusOf("FT", "Completed"))
        // A live fixture shows a bullet, the elapsed minutes (67) and a prime sign, in red.
        assertEquals("\u2022 67\u2019" to R.color.colorLiveRed, statusOf("2H", "Live", 67))
        // Upcoming fixtures show their short code unchanged, in a neutral colour.
        assertEquals("PST" to R.color.neutral_dark_n100, statusOf("PST", "Upcoming"))
        assertEquals("TBD" to R.color.neutral_dark_n100, statusOf("TBD", "Upcoming"))
    }

    @Test
    fun matchesAreGroupedByWeekInRoundOrderAndTheEarliestOpensItsWeek() {
        val list = mapper.map(listOf(match(1, time = 300, round = 2), match(2, time = 100, round = 3), match(3, time = 200, round = 2)), bundleOf())
        // Round 2 comes first, ordered by time: 3 at 200, then 1 at 300. Round 3 holds only match
        // 2, even though its time of 100 is the earliest.
        assertEquals(listOf("3", "1", "2"), list.map { it.id })
        // The week is the round number as text.
        assertEquals(listOf("2", "2", "3"), list.map { it.week })
        // Only the first entry of each round opens its week: 3 opens week 2, and 2 opens week 3.
        assertEquals(listOf(true, false, true), list.map { it.firstInWeek })
    }
}
