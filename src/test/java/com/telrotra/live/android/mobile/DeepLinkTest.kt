package com.telrotra.live.android.mobile

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.telrotra.live.android.core.common.helpers.deeplink.DeeplinkHelper
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.activity.ConnectActivity
import com.telrotra.live.android.mobile.activity.DeepLinkingActivity
import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.live.android.mobile.activity.player.PlayerActivity
import com.telrotra.live.android.mobile.helpers.navigation.NavigationHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import stub.backend.BackendRule

/**
 * Links from outside the app, as the system resolves them through the manifest: DeepLinkingActivity
 * takes the links DeeplinkHelper parses and hands them to MainActivity, whose feed acts on them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TelrotraLiveApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class DeepLinkTest {

    @get:Rule
    val backend = BackendRule()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Opens https://<the helper's host>/[route] with a user signed in; returns what MainActivity then starts. */
    private fun openLink(route: String): Intent {
        PreferenceHelper(app).accessToken = "tok-anna"
        // A device is up for longer than the feed's 700 ms guard against a second tap on a stream
        // (StreamHelper); Robolectric's clock starts at 100 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${DeeplinkHelper.URL_FIRST_PART}$route"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertEquals(DeepLinkingActivity::class.java.name, resolved?.name)

        val deepLinking = Robolectric.buildActivity(DeepLinkingActivity::class.java, link.setClassName(resolved!!.packageName, resolved.name)).setup().get()
        val toMain = shadowOf(deepLinking).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        assertTrue(Screens.awaitMain { shadowOf(main).peekNextStartedActivity() != null })
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun streamLinkPlaysThatStream() {
        val started = openLink("stream?id=$STREAM")
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        assertEquals(STREAM, started.getStringExtra(NavigationHelper.PARAM_STREAM_ID))
    }

    @Test
    fun activateLinkClaimsTheTvCodeThenOpensConnect() {
        val code = backend.call("live/tv/code").asJsonObject.get("code").asString // as a TV asks for its code
        val started = openLink("activate?code=$code")
        assertEquals(ConnectActivity::class.java.name, started.component?.className)
        assertEquals("CLAIMED", backend.call("live/tv/code/$code").asJsonObject.get("status").asString)
    }

    private companion object {
        const val STREAM = "st-sb-studio" // live and free in the stand-in's feed
    }
}
