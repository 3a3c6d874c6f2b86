package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyNotDefined
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The my club tab and the favourite club it asks for, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class, qualifiers = Driver.TALL_SCREEN)
class MyClubScreenTest {
    @get:Rule val app = Driver()

    /** Picks [club] on the favourite club screen and taps Done: the screen greets the choice, then closes. */
    private fun pickFavourite(club: String) {
        app.waitForTexts("Choose your favourite Serie B team", club)
        app.click(club)
        app.click("Done")
        app.waitForTexts("Let's go!")
    }

    private fun backendsFavourite(token: String) =
        app.backendGet("user/profile", token).getAsJsonObject("helbizlive").getAsJsonObject("myClub").get("id").asInt

    @Test
    fun userWithoutAClubPicksOneAndMyClubShowsItsSessionScheduleAndRoster() {
        app.openMain("tok-marco")
        app.tab("My club")
        pickFavourite("Venezia")
        assertEquals(517, backendsFavourite("tok-marco"))

        // back on the tab once the picker closes: the session's match and Venezia's streams
        app.waitForTexts("Live & upcoming", "Venezia vs Bari", "Venezia vs Como")
        app.tab("Schedule")
        app.waitForTexts("Full time", "TBD") // its played matches and the last, not yet timed
        app.tab("Roster")
        app.waitForTexts("Vittorio Busetto", "Giulio Zanetti")
    }

    @Test
    fun changingTheClubShowsTheNewClubsPagesNotTheOld() {
        app.openMain("tok-anna")
        app.tab("My club")
        app.waitForTexts("Palermo", "Live & upcoming")
        app.tab("Roster")
        app.waitForTexts("Rocco Vitale")
        app.click(hasClickAction() and hasContentDescriptionExactly("") and keyNotDefined(SemanticsProperties.Text)) // the heart
        pickFavourite("Parma")
        assertEquals(523, backendsFavourite("tok-anna"))
        app.waitForTexts("Parma", "Live & upcoming")
        app.tab("Roster")
        app.waitForTexts("Davide Longo")
        assertFalse(app.shows("Rocco Vitale"))
    }
}
