/*
 * Gives typed handles to five views of fragment_connect_code: a FrameLayout, a plain View, a
 * ConstraintLayout Group, an ImageView and a ConnectCodeBottomView. It also offers static
 * factories that inflate the layout or look up the binding of an existing view. Overloads without
 * a component pass DataBindingUtil's default component to the deprecated forms. Those forms call
 * inflateInternal or bind with this layout id. A concrete subclass supplies all five views once
 * through the protected constructor.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.Group;

import com.telrotra.live.android.mobile.R;
import com.telrotra.live.android.mobile.ui.connect.ConnectCodeBottomView;

/**
 * Holds the camera area, the QR frame and the code entry view of fragment_connect_code. The layout
 * has no variables.
 */
public abstract class FragmentConnectCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConnectCodeBottomView codeBottomView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView noCameraPermissionImage;

  /**
   * A Group is a ConstraintLayout helper, not a parent: setting its visibility applies to each
   * view it references, so changing visibility on those views one by one can be overridden by the
   * Group.
   */
  @NonNull
  public final Group qrFrameGroup;

  /**
   * Typed as plain View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View qrFrameLayout;

  /**
   * Parameters follow field order, codeBottomView first and qrFrameLayout last, not the slot order
   * used when mapping.
   */
  protected FragmentConnectCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectCodeBottomView codeBottomView, FrameLayout contentLayout, ImageView
      noCameraPermissionImage, Group qrFrameGroup, View qrFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeBottomView = codeBottomView;
    this.contentLayout = contentLayout;
    this.noCameraPermissionImage = noCameraPermissionImage;
    this.qrFrameGroup = qrFrameGroup;
    this.qrFrameLayout = qrFrameLayout;
  }

  @NonNull
  public static FragmentConnectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through data binding so the concrete binding for this layout is created and mapped.
    return ViewDataBinding.<FragmentConnectCodeBinding>inflateInternal(inflater, R.layout.fragment_connect_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the tree detached.
    return ViewDataBinding.<FragmentConnectCodeBinding>inflateInternal(inflater, R.layout.fragment_connect_code, null, false, component);
  }

  @NonNull
  public static FragmentConnectCodeBinding bind(@NonNull View view) {
    // The view must be an inflated fragment_connect_code root, since the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is registered for this layout id to this type.
    return (FragmentConnectCodeBinding)bind(component, view, R.layout.fragment_connect_code);
  }
}
