/*
 * Drives the news tab through the Driver rule, signed in with a seeded token, and checks which
 * posts each category chip leaves on screen and when View more appears. Category chips are tapped
 * with the same tab helper as the bottom bar, and each filter change is awaited before asserting
 * that a post is absent.
 */
package com.telrotra.live.android.mobile.ui.news

import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The news tab against the backend stand-in's three categories and their posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class, qualifiers = Driver.TALL_SCREEN)
class NewsScreenTest {
    @get:Rule val app = Driver()

    @Test
    fun categoryChipFiltersThePostsAndViewMoreOpensTheCategory() {
        app.openMain("tok-anna")
        app.tab("News")
        app.waitForTexts("All", "Serie B", "Transfers", "Interviews", "Palermo and Genoa meet under the lights")

        app.tab("Transfers")
        // Waiting for a post to disappear, rather than for one to appear, keeps the check from
        // passing on the All list that is still on screen before the filter lands.
        app.waitFor("the transfers only") { !app.shows("Palermo and Genoa meet under the lights") }
        app.waitForTexts("Bari complete the signing of a young winger")
        assertFalse(app.shows("Genoa look for a new goalkeeper")) // its fourth post: on the category's page

        // This opens the category's own page, which lists the post that the chip's short list left
        // out.
        app.click("View more")
        app.waitForTexts("Genoa look for a new goalkeeper", "Bari complete the signing of a young winger")
    }

    @Test
    fun viewMoreOnlyForACategoryWithMorePostsAndAllListsEveryCategory() {
        app.openMain("tok-anna")
        app.tab("News")
        app.tab("Interviews") // two posts, both listed
        // Both conditions must hold at once, so the check waits until the filter has replaced the
        // whole list.
        app.waitFor("the interviews only") { app.shows("Venezia striker on his scoring run") && !app.shows("Bari complete the signing of a young winger") }
        // This is checked only after the filter has applied, so a missing button cannot be a list
        // that is still loading.
        assertFalse(app.shows("View more"))

        app.tab("All")
        app.waitForTexts("Palermo and Genoa meet under the lights", "Bari complete the signing of a young winger", "View more")
    }
}
