package com.telrotra.live.android.mobile.activity.player

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import com.bitmovin.player.PlayerView
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.Driver
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.TelrotraLiveApplication
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/**
 * PlayerActivity as the feed opens it (a stream id in the intent), against the backend stand-in.
 * Anna watches on her phone ("tok-anna"); her web browser ("tok-anna-web") is her other device.
 *
 * The player polls the watch call every 180 s on Dispatchers.IO. The coroutines library lets its
 * caller send such delays to the main dispatcher (the system property kotlinx.coroutines.main.delay,
 * read once per class loader), whose clock a test moves on. So this class runs in a sandbox of its
 * own: its configuration names a package of no classes to instrument, unlike any other test's, and
 * the property is set only while it runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TelrotraLiveApplication::class, instrumentedPackages = ["player.test.sandbox"])
class PlayerActivityTest {
    @get:Rule val app = Driver()

    private fun play(token: String, streamId: String): PlayerActivity {
        PreferenceHelper(app.application).accessToken = token
        return app.launch(Intent(app.application, PlayerActivity::class.java).putExtra(NavigationHelper.PARAM_STREAM_ID, streamId))
    }

    private fun PlayerActivity.player() = findViewById<PlayerView>(R.id.player_view)!!.player

    private fun PlayerActivity.source() = player()?.source

    /** The dialog on screen once it says [message]; OK is then tapped. */
    private fun dismissDialogSaying(message: String) {
        app.waitFor("a dialog saying $message") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == message
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog's dismiss listener
    }

    @Test
    fun watchesTheStreamAndGivesItsSourceToThePlayer() {
        val player = play("tok-anna", "m-10500")
        app.waitFor("the stream's source") { player.source() != null }
        assertEquals("https://media.example/dash/m-10500/manifest.mpd", player.source()!!.url)
        // the watch call was posted: the account now plays on the phone, not on the other device
        val other = app.backendGet("live/streams/watch/m-10500", "tok-anna-web")
        assertEquals("another_device_is_active", other.get("key").asString)
    }

    @Test
    fun streamThatNeedsASubscriptionShowsTheBackendsMessageAndClosesOnOk() {
        val player = play("tok-marco", "st-bk-1")
        dismissDialogSaying("This stream needs an active subscription")
        assertTrue(player.isFinishing)
        assertEquals(null, player.source())
    }

    @Test
    fun anotherDeviceStartingToWatchStopsPlaybackAtTheNextPoll() {
        val player = play("tok-anna", "m-10500")
        app.waitFor("playback") { player.player()?.isPlaying == true }
        app.backendPost("live/streams/watch/m-10500", "tok-anna-web")
        app.letTimePass(Duration.ofSeconds(180))
        dismissDialogSaying("Your account is now watching on another device")
        assertFalse(player.player()!!.isPlaying)
        assertTrue(player.isFinishing)
    }

    @Test
    fun aStreamOpenedInTheRunningPlayerIsTheOneTriedAgainWhenTheNetworkIsBack() {
        val player = play("tok-marco", "st-bk-1") // both streams need a subscription Marco doesn't have yet
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(player,
            Intent(app.application, PlayerActivity::class.java).putExtra(NavigationHelper.PARAM_STREAM_ID, "st-vb-2"))
        val connectivity = shadowOf(app.application.getSystemService(ConnectivityManager::class.java))
        app.waitFor("both refusals") { ShadowDialog.getShownDialogs().size == 2 && connectivity.networkCallbacks.isNotEmpty() }
        app.backendPost("pay/claim", "tok-marco", """{"token":"paid-player","subscriptionId":"telrotra.live.monthly"}""")
        val network = ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.toList().forEach { it.onLost(network); it.onAvailable(network) }
        app.waitFor("the stream's source") { player.source() != null }
        assertEquals("https://media.example/dash/st-vb-2/manifest.mpd", player.source()!!.url)
    }

    companion object {
        @ClassRule @JvmField
        val delaysOnTheMainClock = object : ExternalResource() {
            override fun before() {
                System.setProperty("kotlinx.coroutines.main.delay", "true")
            }

            override fun after() {
                System.clearProperty("kotlinx.coroutines.main.delay")
            }
        }
    }
}
