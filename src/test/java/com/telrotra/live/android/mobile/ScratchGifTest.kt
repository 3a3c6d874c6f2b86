package com.telrotra.live.android.mobile

import android.content.Intent
import android.widget.ImageView
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TelrotraLiveApplication::class)
class ScratchGifTest {
    @Test
    fun gif() {
        PreferenceHelper(RuntimeEnvironment.getApplication()).accessToken = "x"
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent()).setup().get()
        val ok = Screens.awaitMain { shadowOf(splash).peekNextStartedActivity() != null }
        System.err.println("SCRATCH started=$ok drawable=" + splash.findViewById<ImageView>(R.id.img_splash).drawable)
    }
}
