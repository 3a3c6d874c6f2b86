// Stand-in for the Bitmovin player SDK's player events (no registry here serves the SDK): the
// events the app listens for, with the fields it reads.
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode

sealed class PlayerEvent : Event() {
    class Ready : PlayerEvent()
    class Play(val time: Double) : PlayerEvent()
    class Playing(val time: Double) : PlayerEvent()
    class Paused(val time: Double) : PlayerEvent()
    class PlaybackFinished : PlayerEvent()
    class TimeChanged(val time: Double) : PlayerEvent()
    class Seek(val from: Double, val to: Double) : PlayerEvent()
    class Seeked : PlayerEvent()
    class TimeShift : PlayerEvent()
    class TimeShifted : PlayerEvent()
    class StallStarted : PlayerEvent()
    class StallEnded : PlayerEvent()
    class Muted : PlayerEvent()
    class Unmuted : PlayerEvent()
    class FullscreenEnter : PlayerEvent()
    class FullscreenExit : PlayerEvent()
    class CastAvailable : PlayerEvent()
    class CastWaitingForDevice(val castPayload: CastPayload) : PlayerEvent()
    class CastStarted(val deviceName: String) : PlayerEvent()
    class CastTimeUpdated : PlayerEvent()
    class CastStopped : PlayerEvent()
    class Error(override val code: PlayerErrorCode, override val message: String) : PlayerEvent(), ErrorEvent {
        override fun toString() = "Error($code, $message)"
    }
}

/** What a cast session is about to play, and on which device. */
data class CastPayload(val currentTime: Double, val sourceUrl: String?, val deviceName: String)
