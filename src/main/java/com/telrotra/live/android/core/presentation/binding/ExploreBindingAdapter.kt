/*
 * Binds a League to a header image and a header video. The image shows escImage for ESC leagues
 * and mediaThumbnail otherwise. The video adapter owns the ExoPlayer it stores in the PlayerView.
 * It releases that player when the league is not ESC or its video has changed, and it keeps the
 * player when the current item already matches escVideo.
 */
package com.telrotra.live.android.core.presentation.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.telrotra.live.android.core.common.utils.GlideApp
import com.telrotra.live.android.core.domain.entity.feed.League

@BindingAdapter("bindLeagueHeaderImage")
fun ImageView.bindLeagueHeaderImage(league: League) {
    GlideApp.with(context)
        .load(if (league.isESC) league.escImage else league.mediaThumbnail)
        .into(this)
}

@BindingAdapter("bindLeagueHeaderVideo")
fun PlayerView.bindLeagueHeaderVideo(league: League) {
    // Non-ESC leagues free the player and collapse the view, so no decoder is held for a hidden
    // header.
    if (!league.isESC) {
        player?.release()
        player = null
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE

    if (player !== null) {
        // Rebinding the same escVideo keeps playback running instead of restarting it. A different
        // video falls through to release and rebuild.
        if (player?.currentMediaItem == MediaItem.fromUri(league.escVideo)) {
            return
        }
        player?.release()
        player = null
    }

    // The view stays transparent until the listener sees STATE_READY, which hides the empty
    // surface while buffering.
    alpha = 0f

    player = ExoPlayer.Builder(context).build()
    player?.apply {
        addMediaItem(MediaItem.fromUri(league.escVideo))
        prepare()
        // The header loops silently and starts on its own.
        repeatMode = Player.REPEAT_MODE_ALL
        volume = 0f
        playWhenReady = true

        addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)

                if (state == Player.STATE_READY) {
                    alpha = 1f
                }
            }
        })
    }
}
