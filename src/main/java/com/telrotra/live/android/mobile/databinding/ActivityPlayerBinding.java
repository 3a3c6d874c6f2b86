/*
 * Declares the binding type for activity_player, exposing the player view and the control overlay
 * as final fields. The concrete subclass fills these fields from the mapped view array. The
 * inflate and bind overloads all reach the library's inflateInternal or bind with
 * R.layout.activity_player. The shorter overloads supply the default component.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.telrotra.live.android.mobile.R;
import com.bitmovin.player.PlayerView;
import com.telrotra.live.android.mobile.custom.player.PlayerControlView;

/**
 * Holds the player view and the control overlay of activity_player. The layout has no variables.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the mapped views, found by the player_control_view id.
   */
  @NonNull
  public final PlayerControlView playerControlView;

  /**
   * Filled from slot 1, found by the player_view id.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Views arrive already mapped, so both fields are set once here and never change.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerControlView playerControlView, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerControlView = playerControlView;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot false, the view is not added
    // to root.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast relies on that view coming from activity_player.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
