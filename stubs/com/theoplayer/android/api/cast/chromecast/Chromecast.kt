// Stand-in for the THEOplayer SDK's Chromecast (no registry here serves the SDK): with no cast
// device here, start leaves it unavailable and reports that state; stop disconnects.
package com.theoplayer.android.api.cast.chromecast

import com.theoplayer.android.api.event.EventDispatcher
import com.theoplayer.android.api.event.chromecast.CastStateChangeEvent
import com.theoplayer.android.api.event.chromecast.ChromecastEventTypes

enum class PlayerCastState { UNAVAILABLE, AVAILABLE, CONNECTED }

class Chromecast : EventDispatcher() {
    var state = PlayerCastState.UNAVAILABLE
        private set

    fun start() {
        dispatch(ChromecastEventTypes.STATECHANGE, CastStateChangeEvent(state))
    }

    fun stop() {
        if (state != PlayerCastState.UNAVAILABLE) state = PlayerCastState.AVAILABLE
        dispatch(ChromecastEventTypes.STATECHANGE, CastStateChangeEvent(state))
    }
}
