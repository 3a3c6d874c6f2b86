/*
 * Relays network events from ConnectivityManager to a ConnectivityInterface listener on the main
 * thread: true when a network becomes available, false when one is lost or none is found. Each
 * event is logged first; with a null listener only the log happens.
 */
package com.telrotra.profile.data.repository.remote;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.telrotra.profile.common.utils.LogUtils;

public class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    private ConnectivityInterface connectivityInterface;

    public NetworkStatusCallback(ConnectivityInterface connectivityInterface) {
        this.connectivityInterface = connectivityInterface;
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();

        LogUtils.debugLog("NetworkStatusCallback", "Unavailable internet connection");
        if (connectivityInterface != null) {
            // ConnectivityManager runs these callbacks off the main thread, so the listener call
            // is posted to the main looper, where posts run in order and keep the true/false
            // reports in arrival sequence.
            new Handler(Looper.getMainLooper()).post(() -> connectivityInterface.onChangedConnectivity(false));
        }
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);

        LogUtils.debugLog("NetworkStatusCallback", "Connected to internet");
        if (connectivityInterface != null) {
            new Handler(Looper.getMainLooper()).post(() -> connectivityInterface.onChangedConnectivity(true));
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);

        LogUtils.debugLog("NetworkStatusCallback", "Lost internet connection");
        if (connectivityInterface != null) {
            // Losing a network reports the same false as onUnavailable.
            new Handler(Looper.getMainLooper()).post(() -> connectivityInterface.onChangedConnectivity(false));
        }
    }
}
