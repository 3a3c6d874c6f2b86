/*
 * Lifecycle states of playback, as passed to PlayerListener.Event.onPlayerState.
 */
package com.telrotra.live.android.core.common.helpers.player

enum class PlayerState {
    INIT,
    PLAY,
    PLAYING,
    WAITING,
    PAUSED,
    FINISHED,
    ERROR
}
