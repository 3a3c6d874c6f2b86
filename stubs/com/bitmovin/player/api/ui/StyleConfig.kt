// Stand-in for the Bitmovin player SDK's UI types (no registry here serves the SDK).
package com.bitmovin.player.api.ui

data class StyleConfig(val isUiEnabled: Boolean = true)

/** Told by the player view when fullscreen is asked for or left, and of the host's lifecycle. */
interface FullscreenHandler {
    val isFullscreen: Boolean
    fun onFullscreenRequested()
    fun onFullscreenExitRequested()
    fun onResume()
    fun onPause()
    fun onDestroy()
}

/** Enters and leaves picture-in-picture for the player view. */
interface PictureInPictureHandler {
    val isPictureInPictureAvailable: Boolean
    val isPictureInPicture: Boolean
    fun enterPictureInPicture()
    fun exitPictureInPicture()
}
