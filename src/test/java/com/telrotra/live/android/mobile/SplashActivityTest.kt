package com.telrotra.live.android.mobile

import android.app.Application
import android.content.Intent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.IOException
import java.io.InputStream
import org.robolectric.RuntimeEnvironment
import com.telrotra.android.provider.SharedLoginProvider
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.live.android.mobile.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import stub.backend.BackendRule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TelrotraLiveApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SplashActivityTest {

    @get:Rule
    val backend = BackendRule()
    /**
     * Read on each use, so it is always the application of the current test's sandbox.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Set by splashStarts, so a test can still look at the splash's views after it has moved on.
     */
    private lateinit var splash: SplashActivity

    /** Launches the splash and returns the intent of the activity it starts next. */
    private fun splashStarts(intent: Intent = Intent()): Intent {
        splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // awaitMain polls for up to 15 s. The assertion fails if nothing has started by then.
        assertTrue(Screens.awaitMain { shadowOf(splash).peekNextStartedActivity() != null })
        // Unlike peek, this takes the intent off the queue.
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun storedTokenReachesMainActivityAndItsFourTabs() {
        PreferenceHelper(app).accessToken = "tok-anna"

        val next = splashStarts(Intent().putExtra("FirstTime", false))
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = listOf("Watch now", "My club", "News", "Explore")
        assertTrue(Screens.awaitMain { Screens.texts(main).containsAll(tabs) })
    }

    @Test
    fun noTokenStartsTheLoginSdkRegistration() {
        splash = Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("FirstTime", false)).setup().get()
        assertTrue(Screens.awaitMain { shadowOf(splash).peekNextStartedActivity() != null })
        // The ForResult variant is read because the splash starts registration for a result, which
        // carries the request code checked below.
        val started = shadowOf(splash).nextStartedActivityForResult
        assertEquals("com.telrotra.login.RegisterActivity", started.intent.component?.className)
        assertEquals(1234, started.requestCode)
    }

    @Test
    fun splashAnimationThatFailsToLoadStillRunsTheLoginCheck() {
        PreferenceHelper(app).accessToken = "tok-anna"
        // A fresh Glide whose resources can't be read, so the splash GIF fails to load.
        Glide.tearDown()
        // Registers for both the boxed and the primitive Int model class. replace swaps out every
        // loader for that model and InputStream pair.
        listOf(Int::class.javaObjectType, Int::class.javaPrimitiveType!!).forEach {
            Glide.get(app).registry.replace(it, InputStream::class.java, UnreadableResources)
        }
        try {
            assertEquals(MainActivity::class.java.name, splashStarts().component?.className)
            // A null drawable shows that the image load really failed, so MainActivity was reached
            // without the GIF.
            assertNull(splash.findViewById<ImageView>(R.id.img_splash)?.drawable)
        } finally {
            Glide.tearDown()
        }
    }

    /**
     * Handles any Int model. Its fetcher reports failure at once through onLoadFailed and holds
     * nothing that cleanup, cancel or teardown would need to release.
     */
    private object UnreadableResources : ModelLoaderFactory<Int, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory) = object : ModelLoader<Int, InputStream> {
            override fun handles(model: Int) = true
            override fun buildLoadData(model: Int, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<InputStream> {
                    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) =
                        callback.onLoadFailed(IOException("unreadable resource $model"))
                    override fun cleanup() {}
                    override fun cancel() {}
                    override fun getDataClass() = InputStream::class.java
                    override fun getDataSource() = DataSource.LOCAL
                })
        }
        override fun teardown() {}
    }

    @Test
    fun tokenFromTheSharedCredentialsProviderIsUsed() {
        // Puts the provider under its authority in Robolectric's content resolver, so the splash's
        // query reaches it. No token is stored beforehand.
        ShadowContentResolver.registerProviderInternal(SharedLoginProvider.AUTHORITY, SharedLoginProvider("tok-marco"))

        assertEquals(MainActivity::class.java.name, splashStarts(Intent().putExtra("FirstTime", false)).component?.className)
        // The provider's token ends up stored in the preferences, the same place the stored-token
        // test writes to.
        assertEquals("tok-marco", PreferenceHelper(app).accessToken)
    }
}
