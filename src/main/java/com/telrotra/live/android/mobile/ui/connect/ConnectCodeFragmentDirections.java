/*
 * Supplies the argument-free navigation action from the connect code screen to the connect success
 * screen; the private constructor leaves only the static method.
 */
package com.telrotra.live.android.mobile.ui.connect;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.telrotra.live.android.mobile.R;

public class ConnectCodeFragmentDirections {
  private ConnectCodeFragmentDirections() {
  }

  public static NavDirections actionConnectCodeFragmentToConnectSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectCodeFragment_to_connectSuccessFragment);
  }
}
