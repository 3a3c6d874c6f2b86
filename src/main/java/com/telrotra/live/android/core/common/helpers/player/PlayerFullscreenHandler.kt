/*
 * Handles the player's fullscreen callbacks. It keeps a fullscreen flag, mirrors that flag into an
 * orientation listener, and switches the system UI flags and the requested orientation. Entering
 * fullscreen locks landscape, and exiting restores user-chosen orientation. The listener is
 * enabled at construction and disabled only in onDestroy, so every handler must reach onDestroy to
 * stop orientation callbacks.
 */
package com.telrotra.live.android.core.common.helpers.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import com.bitmovin.player.api.ui.FullscreenHandler
import com.bitmovin.player.ui.FullscreenUtil

class PlayerFullscreenHandler(private val activity: Activity) : FullscreenHandler {

    private var fullscreen = false
    private var decorView: View? = activity.window.decorView
    /**
     * Enabled as soon as the handler is built, but its callbacks do nothing until handleFullscreen
     * sets its isFullscreen flag.
     */
    private val playerOrientationListener = PlayerOrientationListener(activity).also { it.enable() }

    override val isFullscreen get() = fullscreen

    /**
     * Changes only the flag, unlike handleFullscreen. No system UI, orientation or listener state
     * is touched.
     */
    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

    override fun onFullscreenRequested() {
        handleFullscreen(true)
    }

    override fun onFullscreenExitRequested() {
        handleFullscreen(false)
    }

    private fun handleFullscreen(fullscreen: Boolean) {
        setFullscreen(fullscreen)
        playerOrientationListener.isFullscreen = fullscreen
        doSystemUiVisibility(fullscreen)
    }

    private fun doSystemUiVisibility(fullScreen: Boolean) {
        // The UI flags are applied in a posted runnable, so they land after the current view pass.
        // The orientation request below takes effect immediately.
        decorView?.post {
            decorView?.systemUiVisibility =
                FullscreenUtil.getSystemUiVisibilityFlags(fullScreen, true)
        }
        activity.requestedOrientation =
            if (fullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onResume() {
        // While fullscreen, resuming sets the UI flags and the landscape lock again. When not
        // fullscreen, resuming does nothing.
        if (isFullscreen) {
            doSystemUiVisibility(isFullscreen)
        }
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        playerOrientationListener.disable()
    }
}
