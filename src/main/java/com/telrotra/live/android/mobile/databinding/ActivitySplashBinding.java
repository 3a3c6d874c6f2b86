/*
 * Gives typed access to the splash ImageView of activity_splash and offers static factories that
 * either inflate that layout or look up the binding of an already inflated view. Each overload
 * without a component passes DataBindingUtil's default component on to the deprecated form. That
 * form then calls inflateInternal or bind with this layout id, and a concrete subclass fills the
 * field through the protected constructor.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;

import com.telrotra.live.android.mobile.R;

/**
 * Holds the splash image of activity_splash. The layout has no variables.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSplash;

  /**
   * _localFieldCount is the number of observable fields the binding watches; with no variables in
   * the layout the subclass passes 0.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSplash = imgSplash;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through data binding so the concrete binding for this layout is created and mapped.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and without parent
    // layout parameters, so the caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_splash tree, because the lookup is keyed
    // by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is registered for this layout id to this type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
