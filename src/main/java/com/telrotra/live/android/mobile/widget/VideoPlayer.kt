/*
 * Embeds a PlayerView through AndroidView and connects the given ExoPlayer to it for display and
 * to a Player.Listener for state reports. The listener lives in a DisposableEffect keyed on the
 * player, so it is added when a player enters composition or is swapped for another, and removed
 * again on dispose.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Shows the player's video without controls and reports each playback state (Player.STATE_*) it
 * reaches.
 */
@Composable
fun VideoPlayer(
    exoPlayer: ExoPlayer,
    modifier: Modifier = Modifier,
    onPlaybackStateChanged: (Int) -> Unit = {},
) {
    // The listener reads the callback through this state, so a new lambda passed on recomposition
    // takes effect without the listener being re-registered.
    val onStateChanged = rememberUpdatedState(onPlaybackStateChanged)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            PlayerView(context).apply {
                useController = false
                player = exoPlayer
            }
        }
    )
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                onStateChanged.value(playbackState)
            }
        }
        exoPlayer.addListener(listener)
        onDispose { exoPlayer.removeListener(listener) }
    }
}
