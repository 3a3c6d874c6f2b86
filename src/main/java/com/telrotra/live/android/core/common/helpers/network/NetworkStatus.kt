/*
 * Closed set of the two connectivity states that the tracker's flow emits.
 */
package com.telrotra.live.android.core.common.helpers.network

sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
