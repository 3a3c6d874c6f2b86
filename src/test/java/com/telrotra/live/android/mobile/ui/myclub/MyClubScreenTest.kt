package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import org.junit.Assert.assertEquals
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

    @Test
    fun userWithoutAClubPicksOneAndMyClubShowsItsSessionScheduleAndRoster() {
        app.openMain("tok-marco")
        app.tab("My club")
        app.waitForTexts("Choose your favourite Serie B team", "Venezia")
        app.click("Venezia")
        app.click("Done")
        app.waitForTexts("Let's go!")
        val myClub = app.backendGet("user/profile", "tok-marco").getAsJsonObject("helbizlive").getAsJsonObject("myClub")
        assertEquals(517, myClub.get("id").asInt)

        // back on the tab once the picker closes: the session's match and Venezia's streams
        app.waitForTexts("Live & upcoming", "Venezia vs Bari", "Venezia vs Como")
        app.tab("Schedule")
        app.waitForTexts("Full time", "TBD") // its played matches and the last, not yet timed
        app.tab("Roster")
        app.waitForTexts("Vittorio Busetto", "Giulio Zanetti")
    }
}
