/*
 * Network callback that logs connectivity changes and reports them to a ConnectivityInterface. It
 * sends true on availability and false on loss or unavailability.
 */
package com.telrotra.login;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

   private ConnectivityInterface connectivityInterface;

   public NetworkStatusCallback(ConnectivityInterface connectivityInterface) {
      super();
      this.connectivityInterface = connectivityInterface;
   }

   @Override
   public void onUnavailable() {
      super.onUnavailable();
      LogUtils.debugLog("NetworkStatusCallback","Unavailable internet connection");
      if (connectivityInterface != null) {
         // ConnectivityManager delivers these callbacks off the main thread. Posting to the main
         // looper lets the listener touch views. A null listener skips the post entirely.
         new Handler(Looper.getMainLooper()).post(() -> connectivityInterface.onChangedConnectivity(false));
      }
   }

   @Override
   public void onAvailable(Network network) {
      super.onAvailable(network);
      LogUtils.debugLog("NetworkStatusCallback","Connected to internet");
      if (connectivityInterface != null) {
         new Handler(Looper.getMainLooper()).post(() -> connectivityInterface.onChangedConnectivity(true));
      }
   }

   @Override
   public void onLost(Network network) {
      super.onLost(network);
      LogUtils.debugLog("NetworkStatusCallback","Lost internet connection");
      if (connectivityInterface != null) {
         new Handler(Looper.getMainLooper()).post(() -> connectivityInterface.onChangedConnectivity(false));
      }
   }
}
