/*
 * Extension helpers that flip play, mute and fullscreen state and stop playback. Each toggle reads
 * the current state once and calls the opposite action.
 */
package com.telrotra.live.android.core.common.helpers.player

import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player

private const val SHORT_STREAM_DURATION = 300 // seconds
private const val SEEK_DURATION_LONG = 15 // seconds
private const val SEEK_DURATION_SHORT = 5 // seconds

/**
 * Strict comparison: a duration of 600 gives 15, while a duration of exactly 300 gives 5.
 */
fun Player.getSeekDuration() = if (duration > SHORT_STREAM_DURATION) SEEK_DURATION_LONG else SEEK_DURATION_SHORT

fun Player.togglePlay() = if (isPlaying) pause() else play()

fun Player.toggleVolumeMute() = if (isMuted) unmute() else mute()

fun PlayerView.toggleFullscreen() = if (isFullscreen) exitFullscreen() else enterFullscreen()

/**
 * Pauses before rewinding to zero, so playback stays stopped at the start and does not resume from
 * there.
 */
fun Player.stopPlayback() {
    pause()
    seek(0.0)
}
