/*
 * Two-state connectivity value; NetworkStatusTracker's flow emits these.
 */
package com.telrotra.profile.network

sealed class NetworkStatus {
    object Available: NetworkStatus()
    object Unavailable: NetworkStatus()
}
