/*
 * Turns connectivity into a cold flow of Available and Unavailable values. Each collection first
 * runs one ping to seed a status, then registers its own system network callback and forwards its
 * events. The callback counts live networks, so losing one of several sends nothing. The
 * registration lasts until the collector cancels.
 */
package com.telrotra.live.android.core.common.helpers.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/**
 * Queries and exposes whether the network is currently available.
 */
class NetworkStatusTracker(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Returns a Flow that tracks the connectivity status of the network.
     *
     * @return a Flow<NetworkStatus> - A flow that emits the network connectivity status
     */
    val networkStatus: Flow<NetworkStatus> = callbackFlow {

        /*Dorei usar um ping para saber se o wifi está conectado a internet mesmo*/
        try {
            // Sends a single echo request (-c 1); waitFor blocks until the process exits, and exit
            // code 0 means a reply came back.
            val pingProcess = Runtime.getRuntime().exec("ping -i 5 -c 1 google.com")
            val exitValue = try {
                pingProcess.waitFor()
            } finally {
                // Sits in finally so the process is torn down even if waitFor is interrupted.
                pingProcess.destroy()
            }
            if (exitValue == 0) {
                Timber.tag(TAG).d("onAvailable")
                trySend(NetworkStatus.Available)
            } else {
                Timber.tag(TAG).d("onUnavailable")
                trySend(NetworkStatus.Unavailable)
            }
        } catch (e: Exception) {
            // Failing to start or await the ping, such as an IOException or an interruption, is
            // reported as Unavailable.
            Timber.tag(TAG).d("onUnavailable")
            trySend(NetworkStatus.Unavailable)
        }

        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {

            // Set local to this collection; with Wi-Fi and cellular both up, losing Wi-Fi leaves
            // one entry, so no Unavailable is sent.
            private val availableNetworks = mutableSetOf<Network>()

            override fun onUnavailable() {
                Timber.tag(TAG).d("onUnavailable")
                trySend(NetworkStatus.Unavailable)
            }

            override fun onAvailable(network: Network) {
                availableNetworks.add(network)
                Timber.tag(TAG).d("onAvailable")
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                Timber.tag(TAG).d("onLost")
                availableNetworks.remove(network)
                if (availableNetworks.isEmpty()) {
                    trySend(NetworkStatus.Unavailable)
                }
            }
        }

        Timber.tag(TAG).d("RegisterNetworkCallback")
        // Only networks that declare internet capability trigger these callbacks.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(
            request,
            networkStatusCallback
        )

        // Suspends until the collector cancels; unregistering here keeps the callback from
        // outliving the flow.
        awaitClose {
            Timber.tag(TAG).d("UnregisterNetworkCallback")
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }

    companion object {
        internal const val TAG = "NetworkStatusTracker"
    }
}
