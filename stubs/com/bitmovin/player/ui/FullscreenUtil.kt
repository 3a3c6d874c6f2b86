// Stand-in for the Bitmovin player SDK's FullscreenUtil (no registry here serves the SDK).
package com.bitmovin.player.ui

import android.view.View

object FullscreenUtil {
    /** The system UI flags that hide the bars in fullscreen, and show them otherwise. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getSystemUiVisibilityFlags(fullscreen: Boolean, useFullscreenLayoutFlags: Boolean): Int {
        val layout = if (useFullscreenLayoutFlags) View.SYSTEM_UI_FLAG_LAYOUT_STABLE else 0
        return if (!fullscreen) layout else layout or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            (if (useFullscreenLayoutFlags) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION else 0)
    }
}
