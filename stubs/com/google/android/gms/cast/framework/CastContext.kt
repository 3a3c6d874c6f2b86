// Stand-in for Google Cast's CastContext (play-services-cast-framework is served by no registry
// here). No cast device is ever found, so there is never a session and never a media queue.
package com.google.android.gms.cast.framework

import android.content.Context
import com.google.android.gms.cast.framework.media.MediaQueue

class CastContext private constructor() {
    val sessionManager = SessionManager()

    /** The queue of the current session's media client; none without a session. */
    fun mediaQueue(): MediaQueue? = null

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
