/*
 * Holds two callback contracts. Action carries commands from a UI to the player side. Event
 * carries notifications back: mute, fullscreen, cast, time, seek and picture-in-picture changes,
 * plus player state.
 */
package com.telrotra.live.android.core.common.helpers.player

interface PlayerListener {

    interface Action {
        fun play()
        fun cast()
        fun fullscreen()
        fun settings()
        fun volumeMute()
        /**
         * Seek takes a Double time, while the Event callbacks report times as Int.
         */
        fun seek(time: Double)
        fun seekForward()
        fun seekBackward()
        fun enterPictureInPicture()
    }

    interface Event {
        fun onMuted()
        fun onUnmuted()
        fun onShowControl()
        fun onFullscreenEnter()
        fun onFullscreenExit()
        fun onCastAvailable()
        fun onCastStopped()
        /**
         * Both names are nullable, so implementations must cope with a missing device or stream
         * name.
         */
        fun onCastStarted(deviceName: String?, streamName: String?)
        fun onCastConnecting(deviceName: String?)
        fun onReady(castAvailable: Boolean)
        fun onPlayerState(state: PlayerState)
        /**
         * The live flag comes with each time update, so a receiver can treat time and duration
         * differently for live streams.
         */
        fun onTimeUpdate(time: Int, duration: Int, live: Boolean)
        /**
         * Carries both a time and the number of seconds skipped.
         */
        fun onSeekForward(time: Int, seconds: Int)
        fun onSeekBackward(time: Int, seconds: Int)
        fun onPictureInPictureState(isActive: Boolean, playerState: PlayerState)
        fun onPictureInPictureAvailability(isAvailable: Boolean)
    }
}
