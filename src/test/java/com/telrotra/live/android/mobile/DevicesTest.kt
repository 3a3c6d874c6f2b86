package com.telrotra.live.android.mobile

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.Screens.awaitStart
import com.telrotra.live.android.mobile.activity.DevicesActivity
import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.login.signInWith
import com.telrotra.login.splashWithoutToken
import com.telrotra.login.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendRule

/** The user's devices, through DevicesActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class)
class DevicesTest {
    /**
     * An empty rule launches no activity of its own; it finds the Compose content of the
     * activities that Robolectric builds here.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun count(description: String) = compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().size

    /**
     * Robolectric's paused main looper runs nothing posted to it until it is idled, so each poll
     * idles it before checking. The rule's waitUntil throws after 15 s.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Gives the ids in the backend's own order, and the list assertions below depend on that
     * order.
     */
    private fun backendDeviceIds(token: String) =
        backend.call("live/user/devices", token).asJsonArray.map { it.asJsonObject["id"].asString }

    @Test fun theDeviceInHandStaysAndAnotherIsDeleted() {
        val splash = splashWithoutToken()
        val register = signInWith("anna@example.com", splash)
        waitFor { register.isFinishing }
        // Delivers the register activity's result to the splash, as the system would, so the
        // splash can go on to store the token.
        shadowOf(splash).receiveResult(register.intent, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        waitFor { PreferenceHelper(app).accessToken != null }
        val token = PreferenceHelper(app).accessToken!!
        // the sign-in added this phone, by its installation id, to the seeded phone and browser
        assertEquals(listOf(PreferenceHelper(app).firebaseInstallationId, "anna-pixel", "anna-web"), backendDeviceIds(token))

        Robolectric.buildActivity(DevicesActivity::class.java).setup()
        waitUntil { count("Device") == 3 }
        assertEquals(2, count("trash")) // none on the device in hand, listed first
        assertEquals(1, count("Back"))

        compose.onAllNodesWithContentDescription("trash")[1].performClick() // the browser
        waitUntil { count("Device") == 2 }
        assertEquals(listOf(PreferenceHelper(app).firebaseInstallationId, "anna-pixel"), backendDeviceIds(token))
    }

    @Test fun tooManyDevicesTakeTheFeedToTheListAndBack() {
        PreferenceHelper(app).accessToken = "tok-giulia" // signed in on five devices, one more than allowed
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Passing this test's waitUntil lets the compose clock, which alone moves the frames, run
        // while the test waits for the start.
        val fromFeed = awaitStart(DevicesActivity::class.java, ::waitUntil)
        assertTrue(fromFeed.getBooleanExtra("FromFeed", false))
        // Pausing main as the device list covers it, and resuming it afterwards, is the path of
        // leaving the feed and coming back.
        main.pause()

        val devices = Robolectric.buildActivity(DevicesActivity::class.java, fromFeed).setup().get()
        waitUntil { count("trash") == 5 }
        compose.onAllNodesWithContentDescription("trash")[1].performClick() // the first is this session's phone, the newest
        waitUntil { devices.isFinishing }

        main.resume()
        val feed = backend.call("live/v3/feed", "tok-giulia").asJsonObject["categories"].asJsonArray
        val featured = feed[0].asJsonObject["streams"].asJsonArray[0].asJsonObject["name"].asString
        waitUntil { featured in Screens.texts(main.get()) }
    }

    companion object {
        /** Before the first Application starts, so the SDKs it hosts talk to the stand-in. */
        @ClassRule @JvmField
        val backend = BackendRule()
    }
}
