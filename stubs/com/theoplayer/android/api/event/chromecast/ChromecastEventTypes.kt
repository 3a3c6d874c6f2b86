// Stand-in for the THEOplayer SDK's Chromecast events (no registry here serves the SDK).
package com.theoplayer.android.api.event.chromecast

import com.theoplayer.android.api.cast.chromecast.PlayerCastState
import com.theoplayer.android.api.event.EventType

class CastStateChangeEvent(val state: PlayerCastState)

class CastErrorEvent(val error: String)

object ChromecastEventTypes {
    @JvmField val STATECHANGE = EventType<CastStateChangeEvent>("statechange")
    @JvmField val ERROR = EventType<CastErrorEvent>("error")
}
