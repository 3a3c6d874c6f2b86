// Stand-in for Google Cast's CastContext (play-services-cast-framework is served by no registry
// here). No cast device is ever found, so there is never a session and never a media queue.
package com.google.android.gms.cast.framework

import android.content.Context
import com.google.android.gms.cast.framework.media.MediaQueue

class CastContext private constructor() {
    val sessionManager = SessionManager()

    /** The queue of the current session's media client; none without a session. */
    fun mediaQueue(): MediaQueue? = null

    private val castStateListeners = mutableListOf<CastStateListener>()

    /** With no device found, the state stays NO_DEVICES_AVAILABLE and never changes. */
    val castState: Int get() = CastState.NO_DEVICES_AVAILABLE

    fun addCastStateListener(listener: CastStateListener) {
        castStateListeners.add(listener)
    }

    companion object {
        private val instance = CastContext()

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = instance
    }
}

class SessionManager {
    /** Ends the current cast session, of which there is none here. */
    fun endCurrentSession(stopCasting: Boolean) {}
}
