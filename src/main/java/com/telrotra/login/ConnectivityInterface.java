package com.telrotra.login;

/**
 * Implementations receive only the new on/off state, not which network changed.
 */
public interface ConnectivityInterface
{
    /**
     * Callback will be triggered when there is a change to
     * connectivity on the device.
     * @param isConnected boolean
     */
    void onChangedConnectivity(boolean isConnected);
}
