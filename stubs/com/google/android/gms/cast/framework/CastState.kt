// Stand-in for Google Cast's CastState and CastStateListener (play-services-cast-framework is
// served by no registry here): the states a cast context reports to its listeners.
package com.google.android.gms.cast.framework

object CastState {
    const val NO_DEVICES_AVAILABLE = 1
    const val NOT_CONNECTED = 2
    const val CONNECTED = 4
}

fun interface CastStateListener {
    fun onCastStateChanged(state: Int)
}
