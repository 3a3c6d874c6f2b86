/*
 * Exposes connectivity as a cold Flow of NetworkStatus. Each collector first gets one result from
 * a single ping probe, then registers a ConnectivityManager callback for networks with internet
 * capability, whose events are forwarded to the flow. The callback tracks live networks in a set,
 * so losing one network among several does not report Unavailable. Cancelling collection
 * unregisters the callback.
 */
package com.telrotra.profile.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

@ExperimentalCoroutinesApi
class NetworkStatusTracker(context: Context) {

    companion object {
        private val TAG: String = "NetworkStatusTracker"
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        // Emit the current reachability once before listening for network changes.
        try {
            // The ping blocks the producer until the process exits; exit code 0 means a reply
            // arrived, while any other code or an exec failure reports Unavailable.
            if (Runtime.getRuntime().exec("ping -i 5 -c 1 google.com").let { process ->
                    try {
                        process.waitFor()
                    } finally {
                        // Closing the streams and destroying the process releases its resources
                        // even if waitFor is interrupted.
                        process.inputStream.close()
                        process.errorStream.close()
                        process.outputStream.close()
                        process.destroy()
                    }
                } == 0){
                Timber.tag(TAG).d("onAvailable")
                trySend(NetworkStatus.Available)
            } else  {
                Timber.tag(TAG).d("onUnavailable")
                trySend(NetworkStatus.Unavailable)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).d("onUnavailable")
            trySend(NetworkStatus.Unavailable)
        }

        // Fires per matching network, so Unavailable is sent only when the last one is lost.
        val networkStatusCallback: NetworkCallback = object : NetworkCallback() {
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
                // Example: with Wi-Fi and cellular both up, losing Wi-Fi leaves one network in the
                // set, so nothing is sent.
                if (availableNetworks.isEmpty()) {
                    trySend(NetworkStatus.Unavailable)
                }
            }
        }

        Timber.tag(TAG).d("RegisterNetworkCallback")
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkStatusCallback
        )

        // awaitClose keeps the producer alive until collection is cancelled; its block then
        // unregisters, so the callback does not outlive the collector.
        awaitClose {
            Timber.tag(TAG).d("UnregisterNetworkCallback")
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }
}
