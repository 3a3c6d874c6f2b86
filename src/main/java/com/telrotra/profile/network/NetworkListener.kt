/*
 * Callbacks for connectivity coming back and for it going away.
 */
package com.telrotra.profile.network

interface NetworkListener {
    fun onAvailableAgain()
    fun onUnavailable()
}
