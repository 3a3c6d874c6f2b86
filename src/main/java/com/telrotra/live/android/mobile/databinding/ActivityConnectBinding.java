/*
 * Declares the binding type for activity_connect and the ways to get one. Every inflate and bind
 * overload ends in the data binding library's inflateInternal or bind call with
 * R.layout.activity_connect. The shorter overloads fill in the default binding component. The
 * concrete subclass supplies setHandler.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.telrotra.live.android.mobile.R;
import com.telrotra.live.android.mobile.ui.connect.Handler;

/**
 * Binds activity_connect, whose only variable is the connect activity handler. The navigation host
 * fragment is found by id, not through the binding.
 */
public abstract class ActivityConnectBinding extends ViewDataBinding {
  @Bindable
  protected Handler.ConnectActivity mHandler;

  /**
   * The subclass passes a local field count of 0, since the layout observes no fields.
   */
  protected ActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setHandler(@Nullable Handler.ConnectActivity handler);

  @Nullable
  public Handler.ConnectActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the library built for it. With attachToRoot
    // false, the view is not added to root.
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, null, false, component);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_connect. The cast relies on the view coming from
    // that layout.
    return (ActivityConnectBinding)bind(component, view, R.layout.activity_connect);
  }
}
