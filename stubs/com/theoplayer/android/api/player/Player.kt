// Stand-in for the THEOplayer SDK's Player (no registry here serves the SDK), a renderer: it takes
// the source it is given and reports the playback events; with no source, play reports an error.
// No video.
package com.theoplayer.android.api.player

import com.theoplayer.android.api.error.ErrorCode
import com.theoplayer.android.api.error.THEOplayerException
import com.theoplayer.android.api.event.EventDispatcher
import com.theoplayer.android.api.event.player.ErrorEvent
import com.theoplayer.android.api.event.player.PauseEvent
import com.theoplayer.android.api.event.player.PlayEvent
import com.theoplayer.android.api.event.player.PlayerEventTypes
import com.theoplayer.android.api.event.player.PlayingEvent
import com.theoplayer.android.api.source.SourceDescription

class Player : EventDispatcher() {
    var source: SourceDescription? = null
        set(value) {
            field = value
            isPaused = true
        }

    var isPaused = true
        private set

    fun play() {
        if (!isPaused) return
        dispatch(PlayerEventTypes.PLAY, PlayEvent())
        if (source == null) {
            dispatch(PlayerEventTypes.ERROR, ErrorEvent(THEOplayerException(ErrorCode.SOURCE_INVALID, "No source")))
            return
        }
        isPaused = false
        dispatch(PlayerEventTypes.PLAYING, PlayingEvent())
    }

    fun pause() {
        if (isPaused) return
        isPaused = true
        dispatch(PlayerEventTypes.PAUSE, PauseEvent())
    }
}
