// Part of the Bitmovin player stand-in (no registry here serves the SDK): a player without media.
// load() takes the source (an empty URL is a source error), reports Ready and, with autoplay, Play
// and Playing; while playing, time advances one second a second on the main looper and is reported
// as TimeChanged until the nominal duration ends in PlaybackFinished. Pause, seek, mute and
// quality changes are reported as their events. There is no cast device, so casting never starts.
package com.bitmovin.player.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.event.InternalEventEmitter
import kotlin.reflect.KClass

class StandInPlayer(context: Context, private val config: PlayerConfig) : Player {
    private val events = InternalEventEmitter()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (!isPlaying) return
            currentTime = minOf(currentTime + 1, duration)
            emit(PlayerEvent.TimeChanged(currentTime))
            if (currentTime >= duration) {
                isPlaying = false
                emit(PlayerEvent.PlaybackFinished())
            } else handler.postDelayed(this, 1000)
        }
    }

    override var source: SourceConfig? = null; private set
    override var isPlaying = false; private set
    override val isPaused get() = source != null && !isPlaying
    override var isMuted = config.playbackConfig.isMuted; private set
    /**
     * A real player reports true for a live source, but here every source plays as on demand.
     */
    override val isLive = false
    override val isCasting = false
    override val isCastAvailable = false
    override var currentTime = 0.0; private set
    /**
     * Every loaded source lasts NOMINAL_DURATION seconds here, where a real player takes the
     * duration from the media.
     */
    override val duration get() = if (source == null) 0.0 else NOMINAL_DURATION
    /**
     * The same two qualities for every source, where a real player lists those of the loaded
     * stream.
     */
    override val availableVideoQualities = listOf(
        VideoQuality("1080p", "1080p", 6_000_000, 1920, 1080),
        VideoQuality("720p", "720p", 3_000_000, 1280, 720)
    )
    override var videoQuality: VideoQuality? = null; private set

    override fun load(sourceConfig: SourceConfig) {
        unload()
        if (sourceConfig.url.isBlank()) {
            emit(SourceEvent.Error(SourceErrorCode.FileNotFound, "The source has no URL"))
            return
        }
        source = sourceConfig
        videoQuality = availableVideoQualities.first()
        emit(SourceEvent.Loaded())
        emit(PlayerEvent.Ready())
        if (config.playbackConfig.isAutoplayEnabled) play()
    }

    override fun unload() {
        if (source == null) return
        isPlaying = false
        handler.removeCallbacks(tick)
        source = null
        currentTime = 0.0
        emit(SourceEvent.Unloaded())
    }

    override fun play() {
        if (source == null || isPlaying) return
        if (currentTime >= duration) currentTime = 0.0
        isPlaying = true
        emit(PlayerEvent.Play(currentTime))
        emit(PlayerEvent.Playing(currentTime))
        handler.postDelayed(tick, 1000)
    }

    override fun pause() {
        if (!isPlaying) return
        isPlaying = false
        handler.removeCallbacks(tick)
        emit(PlayerEvent.Paused(currentTime))
    }

    override fun seek(time: Double) {
        if (source == null) return
        val to = time.coerceIn(0.0, duration)
        emit(PlayerEvent.Seek(currentTime, to))
        currentTime = to
        emit(PlayerEvent.Seeked())
    }

    override fun mute() {
        if (isMuted) return
        isMuted = true
        emit(PlayerEvent.Muted())
    }

    override fun unmute() {
        if (!isMuted) return
        isMuted = false
        emit(PlayerEvent.Unmuted())
    }

    override fun setVideoQuality(qualityId: String) {
        videoQuality = availableVideoQualities.firstOrNull { it.id == qualityId } ?: availableVideoQualities.first()
    }

    override fun castVideo() {}

    override fun onStop() {
        pause()
    }

    override fun destroy() {
        unload()
    }

    override fun <T : Event> on(eventClass: KClass<T>, action: (T) -> Unit) = events.on(eventClass, action)
    override fun <T : Event> off(eventClass: KClass<T>, action: (T) -> Unit) = events.off(eventClass, action)
    override fun <T : Event> off(action: (T) -> Unit) = events.off(action)

    private fun emit(event: Event) = events.emit(event)

    companion object {
        /** Seconds every source lasts here. */
        const val NOMINAL_DURATION = 600.0
    }
}
