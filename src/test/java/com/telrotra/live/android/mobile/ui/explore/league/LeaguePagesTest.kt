/*
 * Opens league pages through Driver.openLeague, for the subscribed tok-anna and the unsubscribed
 * tok-marco, and checks the matches, tabs and streams each page shows. Tabs are switched with
 * Driver.tab. Each result is awaited on the displayed texts because the pages fill in from the
 * backend asynchronously.
 */
package com.telrotra.live.android.mobile.ui.explore.league

import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.TelrotraLiveApplication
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
 * The league pages as Explore opens them, against the backend stand-in's leagues and its Serie B
 * season, for Anna (subscribed) and Marco (no subscription).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class, qualifiers = Driver.TALL_SCREEN)
class LeaguePagesTest {
    @get:Rule val app = Driver()

    @Test
    fun exploresLeagueOpensItsPage() {
        app.openLeague("tok-anna", "Women's Serie A")
        app.waitForTexts("Napoli Women vs Lazio Women", "Firenze Women vs Torino Women")
        assertTrue(app.shows("Women's Serie A"))
    }

    @Test
    fun leaguePageStreamPlaysOrAsksForASubscription() {
        app.openLeague("tok-marco", "Women's Serie A")
        app.waitForTexts("Napoli Women vs Lazio Women") // a replay that needs a subscription
        app.click("Napoli Women vs Lazio Women")
        // A locked stream opens SubscriptionActivity with the from-feed flag set, as the feed
        // does.
        assertTrue(app.waitForStart(SubscriptionActivity::class.java).getBooleanExtra(NavigationHelper.PARAM_FROM_FEED, false))

        // The open activities are closed before the second league is opened for the same user.
        app.closeAll()
        app.openLeague("tok-marco", "Serie B")
        app.waitForTexts("Palermo vs Genoa") // live and free
        app.click("Palermo vs Genoa")
        // The free live stream goes straight to the player with its id, and no subscription screen
        // is started.
        assertEquals("m-10500", app.waitForStart(PlayerActivity::class.java).getStringExtra(NavigationHelper.PARAM_STREAM_ID))
        assertFalse(app.hasStarted(SubscriptionActivity::class.java))
    }

    @Test
    fun serieBPageHasSessionScheduleLeaderboardAndTopStats() {
        app.openLeague("tok-anna", "Serie B")
        app.waitForTexts("Session", "Schedule", "Leaderboard", "Top stats", "Palermo vs Genoa")
        app.tab("Schedule")
        app.waitForTexts("Venezia", "Bari")
        app.tab("Leaderboard")
        app.waitForTexts("Palermo", "Modena")
        app.tab("Top stats")
        app.waitForTexts("Top scorers", "Vittorio Busetto")
    }

    @Test
    fun upcomingFilterLeavesOutCompletedMatches() {
        app.openLeague("tok-anna", "Serie B")
        app.tab("Schedule")
        // Full time on screen shows the unfiltered week has loaded before the filter is applied.
        app.waitForTexts("Full time", "Venezia") // the current week: finished, live and upcoming matches
        app.tab("Upcoming")
        // A postponed match counts as upcoming, so its PST label confirms that the filtered list
        // is on screen.
        app.waitFor("the upcoming matches only") { app.shows("PST") } // postponed: still to be played
        assertFalse(app.shows("Full time"))
        // No row may start with a bullet (U+2022), the prefix of a live match's minute.
        assertFalse(app.shownTexts().any { it.startsWith("\u2022") }) // a live match's minute
    }

    @Test
    fun topStatsSwitchesBetweenScorersAndAssists() {
        app.openLeague("tok-anna", "Serie B")
        app.tab("Top stats")
        // Each player leads only one of the two lists, so each list shows one of them and not the
        // other.
        app.waitForTexts("Vittorio Busetto") // 10 goals, 1 assist
        assertFalse(app.shows("Filippo Moretti")) // 2 goals, 7 assists
        app.tab("Top assists")
        app.waitFor("the top assists") { app.shows("Filippo Moretti") && !app.shows("Vittorio Busetto") }
        app.tab("Top scorers")
        app.waitFor("the top scorers again") { app.shows("Vittorio Busetto") && !app.shows("Filippo Moretti") }
    }
}
