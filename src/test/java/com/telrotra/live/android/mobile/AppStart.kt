package com.telrotra.live.android.mobile

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import com.telrotra.android.provider.SharedLoginProvider
import java.io.File
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import stub.backend.BackendRule

/**
 * The start command (./start.sh), not a test: runs the app in Robolectric as its host would. It
 * starts the backend stand-in and registers the shared-credentials provider stand-in (answering
 * with -Dshared.token when one is given), then the Application, the manifest's content providers,
 * the launcher activity and each activity an activity starts. For each screen it prints the texts it shows and writes a PNG into
 * -Dapp.screens. It gives no input: the screens go as far as the app takes them by itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TelrotraLiveApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        println("backend stand-in at ${backend.server.url()}")
        val token = System.getProperty("shared.token")?.takeIf { it.isNotBlank() }
        ShadowContentResolver.registerProviderInternal(SharedLoginProvider.AUTHORITY, SharedLoginProvider(token))
        val screens = File(System.getProperty("app.screens") ?: "target/screens")
        screens.listFiles { file -> file.name.endsWith(".png") }?.forEach { it.delete() }

        val app = RuntimeEnvironment.getApplication()
        // What the system does when the app's process starts: it creates the content providers the
        // manifest declares (Robolectric creates none by itself).
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            val name = intent.component?.className ?: break
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("\n$name is not in the build")
                break
            }
            screen++
            val activity = try {
                Robolectric.buildActivity(type, intent).setup().get().also { settle(it) }
            } catch (e: Throwable) {
                println("\n== $screen. ${type.simpleName} stopped: $e")
                throw e
            }
            val png = File(screens, "%02d-%s.png".format(screen, type.simpleName))
            Screens.writePng(activity, png)
            println("\n== $screen. ${type.simpleName} ($png)")
            Screens.texts(activity).forEach { println("  $it") }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /** Waits until the activity starts another one, or its texts stay the same for a while. */
    private fun settle(activity: Activity) {
        var texts = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        Screens.awaitMain(SETTLE_TIMEOUT_MS) {
            val now = Screens.texts(activity)
            if (now != texts) {
                texts = now
                stableSince = System.currentTimeMillis()
            }
            shadowOf(activity).peekNextStartedActivity() != null ||
                (texts.isNotEmpty() && System.currentTimeMillis() - stableSince > STABLE_MS)
        }
    }

    companion object {
        /** Before the Application is created, so every part of the app (the profile SDK too) takes its URL. */
        @ClassRule @JvmField
        val backend = BackendRule(Integer.getInteger("backend.port", 0))
        const val MAX_SCREENS = 10
        const val SETTLE_TIMEOUT_MS = 20_000L
        const val STABLE_MS = 2_000L
    }
}
