/*
 * Declares the view fields and factory methods for the player control layout, whose one bindable
 * variable is a PlayerControlHandler. Every inflate and bind overload hands
 * R.layout.view_player_control to the data binding library. The library creates the concrete
 * binding, which passes each located view to the protected constructor. setHandler is left
 * abstract for that concrete class to implement.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.mobile.R;
import com.telrotra.live.android.mobile.custom.player.PlayerControlHandler;

public abstract class ViewPlayerControlBinding extends ViewDataBinding {
  /**
   * Fields declared as plain View expose only View methods to callers, whatever widget the layout
   * places there.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View castBackgroundView;

  @NonNull
  public final ImageView castImage;

  @NonNull
  public final TextView castStatusText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View disableSeekBarView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final View leftInView;

  @NonNull
  public final View leftOutView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group liveGroup;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView pipImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View rightInView;

  @NonNull
  public final View rightOutView;

  @NonNull
  public final ImageView seekBackwardImage;

  @NonNull
  public final ConstraintLayout seekBackwardLayout;

  @NonNull
  public final TextView seekBackwardText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView seekForwardImage;

  @NonNull
  public final ConstraintLayout seekForwardLayout;

  @NonNull
  public final TextView seekForwardText;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView volumeMuteImage;

  /**
   * Read through getHandler and set only through the abstract setHandler; it is null until a
   * handler is set.
   */
  @Bindable
  protected PlayerControlHandler mHandler;

  /**
   * The view arguments follow the alphabetical order of the fields and are assigned one to one.
   * The concrete class's super call must pass them in exactly this order.
   */
  protected ViewPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, View castBackgroundView, ImageView castImage, TextView castStatusText,
      ConstraintLayout contentLayout, View disableSeekBarView, TextView durationText,
      ImageView fullscreenImage, View leftInView, View leftOutView, Group liveGroup,
      ImageView liveImage, TextView liveText, ImageView pauseImage, ImageView pipImage,
      ImageView playImage, ProgressBar progressBar, View rightInView, View rightOutView,
      ImageView seekBackwardImage, ConstraintLayout seekBackwardLayout, TextView seekBackwardText,
      SeekBar seekBar, ImageView seekForwardImage, ConstraintLayout seekForwardLayout,
      TextView seekForwardText, ImageView settingsImage, TextView timeText,
      ImageView volumeMuteImage) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete class will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.castBackgroundView = castBackgroundView;
    this.castImage = castImage;
    this.castStatusText = castStatusText;
    this.contentLayout = contentLayout;
    this.disableSeekBarView = disableSeekBarView;
    this.durationText = durationText;
    this.fullscreenImage = fullscreenImage;
    this.leftInView = leftInView;
    this.leftOutView = leftOutView;
    this.liveGroup = liveGroup;
    this.liveImage = liveImage;
    this.liveText = liveText;
    this.pauseImage = pauseImage;
    this.pipImage = pipImage;
    this.playImage = playImage;
    this.progressBar = progressBar;
    this.rightInView = rightInView;
    this.rightOutView = rightOutView;
    this.seekBackwardImage = seekBackwardImage;
    this.seekBackwardLayout = seekBackwardLayout;
    this.seekBackwardText = seekBackwardText;
    this.seekBar = seekBar;
    this.seekForwardImage = seekForwardImage;
    this.seekForwardLayout = seekForwardLayout;
    this.seekForwardText = seekForwardText;
    this.settingsImage = settingsImage;
    this.timeText = timeText;
    this.volumeMuteImage = volumeMuteImage;
  }

  public abstract void setHandler(@Nullable PlayerControlHandler handler);

  @Nullable
  public PlayerControlHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the view is added to root, and
    // the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. The type argument
    // is an unchecked cast, so the layout must map to this class.
    return ViewDataBinding.<ViewPlayerControlBinding>inflateInternal(inflater, R.layout.view_player_control, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerControlBinding>inflateInternal(inflater, R.layout.view_player_control, null, false, component);
  }

  @NonNull
  public static ViewPlayerControlBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component. The layout id passed on selects
    // the binding, so the view must come from view_player_control.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPlayerControlBinding)bind(component, view, R.layout.view_player_control);
  }
}
