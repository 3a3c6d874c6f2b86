/*
 * Broadcast receiver that reports connectivity changes to a listener as a single connected-or-not
 * flag.
 */
package com.telrotra.profile.data.repository.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener on each CONNECTIVITY_CHANGE broadcast whether a connected network is active.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final ConnectivityInterface connectivityInterface;

    public ConnectivityReceiver(ConnectivityInterface connectivityInterface) {
        this.connectivityInterface = connectivityInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        // A missing ConnectivityManager, no active network, or a network still connecting all
        // report false; with no network at all, getActiveNetworkInfo returns null and the listener
        // gets false.
        connectivityInterface.onChangedConnectivity(network != null && network.isConnected());
    }
}
