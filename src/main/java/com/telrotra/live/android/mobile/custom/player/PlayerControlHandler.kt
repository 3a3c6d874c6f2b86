/*
 * Callbacks for player control actions such as fullscreen, casting and muting.
 */
package com.telrotra.live.android.mobile.custom.player

interface PlayerControlHandler {
    fun onFullscreen()
    fun onCast()
    fun onPictureInPicture()
    fun onSettings()
    fun onPlay()
    fun onHide()
    fun onVolumeMute()
}
