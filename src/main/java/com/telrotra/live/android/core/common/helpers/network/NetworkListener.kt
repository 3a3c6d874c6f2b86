/*
 * Callback contract for reacting when connectivity is lost and later regained.
 */
package com.telrotra.live.android.core.common.helpers.network

interface NetworkListener {
    fun onAvailableAgain()

    fun onUnavailable()
}
