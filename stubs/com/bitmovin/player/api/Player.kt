// Stand-in for the Bitmovin player SDK's Player (no registry here serves the SDK). Player.create
// gives a StandInPlayer: a renderer that draws nothing but takes the source it is given and
// reports the playback events a real player would.
package com.bitmovin.player.api

import android.content.Context
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventEmitter
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig

interface Player : EventEmitter<Event> {
    val isPlaying: Boolean
    val isPaused: Boolean
    val isMuted: Boolean
    val isLive: Boolean
    val isCasting: Boolean
    val isCastAvailable: Boolean
    /** Seconds. */
    val currentTime: Double
    /** Seconds; 0 before a source is loaded. */
    val duration: Double
    val availableVideoQualities: List<VideoQuality>
    val videoQuality: VideoQuality?
    val source: SourceConfig?

    fun load(sourceConfig: SourceConfig)
    fun unload()
    fun play()
    fun pause()
    fun seek(time: Double)
    fun mute()
    fun unmute()
    fun setVideoQuality(qualityId: String)
    fun castVideo()
    fun onStop()
    fun destroy()

    companion object {
        fun create(context: Context, playerConfig: PlayerConfig = PlayerConfig()): Player =
            StandInPlayer(context, playerConfig)
    }
}
