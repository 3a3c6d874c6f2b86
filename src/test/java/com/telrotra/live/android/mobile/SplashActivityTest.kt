package com.telrotra.live.android.mobile

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.telrotra.android.provider.SharedLoginProvider
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.live.android.mobile.activity.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TelrotraLiveApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SplashActivityTest {

    private lateinit var backend: BackendServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stopBackend() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    /** Launches the splash and returns the intent of the activity it starts next. */
    private fun splashStarts(intent: Intent = Intent()): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertTrue(Screens.awaitMain { shadowOf(splash).peekNextStartedActivity() != null })
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun storedTokenReachesMainActivityAndItsFourTabs() {
        PreferenceHelper(app).accessToken = "tok-anna"

        val next = splashStarts(Intent().putExtra("FirstTime", false))
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf("Watch now", "My club", "News", "Explore")
        Screens.awaitMain { Screens.texts(main).containsAll(tabs) }
        println(Screens.texts(main))
        assertTrue(Screens.texts(main).containsAll(tabs))
    }

    @Test
    fun noTokenStartsTheLoginSdkRegistration() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("FirstTime", false)).setup().get()
        assertTrue(Screens.awaitMain { shadowOf(splash).peekNextStartedActivity() != null })
        val started = shadowOf(splash).nextStartedActivityForResult
        assertEquals("com.telrotra.login.RegisterActivity", started.intent.component?.className)
        assertEquals(1234, started.requestCode)
    }

    @Test
    fun splashAnimationThatFailsToLoadStillRunsTheLoginCheck() {
        PreferenceHelper(app).accessToken = "tok-anna"
        assertEquals(MainActivity::class.java.name, splashStarts().component?.className)
    }

    @Test
    fun tokenFromTheSharedCredentialsProviderIsUsed() {
        ShadowContentResolver.registerProviderInternal(SharedLoginProvider.AUTHORITY, SharedLoginProvider("tok-marco"))

        assertEquals(MainActivity::class.java.name, splashStarts(Intent().putExtra("FirstTime", false)).component?.className)
        assertEquals("tok-marco", PreferenceHelper(app).accessToken)
    }
}
