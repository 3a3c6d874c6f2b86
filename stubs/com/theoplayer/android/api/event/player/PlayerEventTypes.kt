// Stand-in for the THEOplayer SDK's player events (no registry here serves the SDK).
package com.theoplayer.android.api.event.player

import com.theoplayer.android.api.error.THEOplayerException
import com.theoplayer.android.api.event.EventType

class PlayEvent
class PlayingEvent
class PauseEvent
class EndedEvent
class ErrorEvent(val errorObject: THEOplayerException)

object PlayerEventTypes {
    @JvmField val PLAY = EventType<PlayEvent>("play")
    @JvmField val PLAYING = EventType<PlayingEvent>("playing")
    @JvmField val PAUSE = EventType<PauseEvent>("pause")
    @JvmField val ENDED = EventType<EndedEvent>("ended")
    @JvmField val ERROR = EventType<ErrorEvent>("error")
}
