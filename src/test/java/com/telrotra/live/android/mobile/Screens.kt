package com.telrotra.live.android.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the tests and the start command (AppStart) read off a screen: the main looper run until a
 * condition holds, the texts a screen shows, and a PNG of it.
 */
object Screens {

    /** Runs the main looper (and its clock) in steps until [done] holds or [timeoutMs] passes. */
    fun awaitMain(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Runs the main looper until an activity of [type] is started, and gives its intent; those started before it are
     * dropped. Under a Compose test rule, whose clock alone moves the frames, [await] is the rule's wait.
     */
    fun awaitStart(type: Class<out Activity>, await: (() -> Boolean) -> Unit = { awaitMain(done = it) }): Intent {
        var started: Intent? = null
        await {
            started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == type.name }
            started != null
        }
        return checkNotNull(started) { "${type.simpleName} was not started" }
    }

    /** The texts of the activity's views and Compose nodes, in drawing order, blanks left out. */
    fun texts(activity: Activity): List<String> =
        mutableListOf<String>().also { collect(activity.window.decorView, it) }.filter { it.isNotBlank() }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** The texts of a Compose node and its descendants, in drawing order. */
    fun texts(node: SemanticsNode): List<String> = mutableListOf<String>().also { collect(node, it) }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    /** Draws the activity's window into [file] as a PNG (needs @GraphicsMode(NATIVE)). */
    fun writePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
