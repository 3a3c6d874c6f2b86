/*
 * Listener told true when a network becomes available and false when none is.
 */
package com.telrotra.profile.data.repository.remote;

public interface ConnectivityInterface {
    void onChangedConnectivity(boolean state);
}
