/*
 * Declares the binding type for fragment_connect_success, exposing the done button and the
 * bindable handler. The concrete subclass maps the button and implements setHandler. The inflate
 * and bind overloads all reach the library's inflateInternal or bind with
 * R.layout.fragment_connect_success. The shorter overloads fill in the default component.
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
import com.google.android.material.button.MaterialButton;
import com.telrotra.live.android.mobile.ui.connect.Handler;

/**
 * Holds the done button of fragment_connect_success and the bindable handler. A click on the button
 * calls the handler's onBack.
 */
public abstract class FragmentConnectSuccessBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views. Its click listener is attached by the subclass.
   */
  @NonNull
  public final MaterialButton doneButton;

  /**
   * Read by the subclass at click time rather than when bindings run, so its value at the moment
   * of the click decides what happens.
   */
  @Bindable
  protected Handler.ConnectSuccessFragment mHandler;

  /**
   * The subclass passes 0 local fields and the already mapped button.
   */
  protected FragmentConnectSuccessBinding(Object _bindingComponent, View _root, int
      _localFieldCount, MaterialButton doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setHandler(@Nullable Handler.ConnectSuccessFragment handler);

  @Nullable
  public Handler.ConnectSuccessFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, the view is not added
    // to root.
    return ViewDataBinding.<FragmentConnectSuccessBinding>inflateInternal(inflater, R.layout.fragment_connect_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<FragmentConnectSuccessBinding>inflateInternal(inflater, R.layout.fragment_connect_success, null, false, component);
  }

  @NonNull
  public static FragmentConnectSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast relies on it coming from fragment_connect_success.
    return (FragmentConnectSuccessBinding)bind(component, view, R.layout.fragment_connect_success);
  }
}
