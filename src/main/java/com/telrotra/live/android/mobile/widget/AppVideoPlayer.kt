/*
 * Plays a URL through a caller-supplied ExoPlayer, muted and looping by default, and can keep the
 * view transparent until the player first reports STATE_READY.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

@Composable
fun AppVideoPlayer(
    exoPlayer: ExoPlayer,
    url: String,
    modifier: Modifier = Modifier,
    repeatMode: Int = Player.REPEAT_MODE_ALL,
    volume: Float = 0f,
    hideOnFirstLoad: Boolean = true
) {

    // Alpha starts at 0 when hideOnFirstLoad is true, and remember keeps it across recompositions,
    // so the view stays visible once it has been set to 1.
    val isVisible = remember { mutableStateOf(if (hideOnFirstLoad) 0f else 1f) }

    VideoPlayer(
        exoPlayer = exoPlayer,
        modifier = modifier
            .alpha(isVisible.value),
        onPlaybackStateChanged = { isBuffering ->
            if (isBuffering == Player.STATE_READY) {
                isVisible.value = 1f
            }
        },
    )

    // Repeat mode and volume are applied again on every recomposition.
    exoPlayer.apply {
        this.repeatMode = repeatMode
        this.volume = volume
    }

    // Keyed on exoPlayer and url, so media is added and prepared only when either changes.
    // addMediaItem appends to the player's playlist.
    LaunchedEffect(exoPlayer, url) {
        exoPlayer.addMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }
}
