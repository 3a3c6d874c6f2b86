/*
 * Declares the view fields and factory methods for the connect-code bottom view layout, with a
 * Handler.ConnectCodeBottomView as its one bindable variable. Every inflate and bind overload
 * hands R.layout.view_bottom_connect_code to the data binding library. The library builds the
 * concrete subclass, which passes each located view to the protected constructor and supplies
 * setHandler and the click wiring.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.telrotra.live.android.mobile.R;
import com.telrotra.live.android.mobile.ui.connect.Handler;

public abstract class ViewBottomConnectCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so codeGroup and
   * messageGroup switch whole sets of views at once.
   */
  @NonNull
  public final Group codeGroup;

  @NonNull
  public final TextView descText;

  @NonNull
  public final EditText digitCodeEdit;

  @NonNull
  public final TextView digitCodeText1;

  @NonNull
  public final TextView digitCodeText2;

  @NonNull
  public final TextView enterCodeText;

  @NonNull
  public final TextView markText;

  @NonNull
  public final TextView messageDescText;

  @NonNull
  public final Group messageGroup;

  @NonNull
  public final TextView messageTitleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Read through getHandler. It is written by the subclass's setHandler, which also flags a rebind
   * and notifies BR.handler, and it is null until set.
   */
  @Bindable
  protected Handler.ConnectCodeBottomView mHandler;

  /**
   * The view arguments follow the alphabetical order of the fields and are assigned one to one, so
   * the order must match the subclass's super call. _localFieldCount is the number of observable
   * fields to track.
   */
  protected ViewBottomConnectCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, Group codeGroup, TextView descText, EditText digitCodeEdit,
      TextView digitCodeText1, TextView digitCodeText2, TextView enterCodeText, TextView markText,
      TextView messageDescText, Group messageGroup, TextView messageTitleText,
      MaterialButton submitButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.codeGroup = codeGroup;
    this.descText = descText;
    this.digitCodeEdit = digitCodeEdit;
    this.digitCodeText1 = digitCodeText1;
    this.digitCodeText2 = digitCodeText2;
    this.enterCodeText = enterCodeText;
    this.markText = markText;
    this.messageDescText = messageDescText;
    this.messageGroup = messageGroup;
    this.messageTitleText = messageTitleText;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  /**
   * A null handler is allowed; the click callbacks then do nothing.
   */
  public abstract void setHandler(@Nullable Handler.ConnectCodeBottomView handler);

  @Nullable
  public Handler.ConnectCodeBottomView getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewBottomConnectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the view is added to root, and
    // the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomConnectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. The type argument
    // is an unchecked cast, so the layout must map to this class.
    return ViewDataBinding.<ViewBottomConnectCodeBinding>inflateInternal(inflater, R.layout.view_bottom_connect_code, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomConnectCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomConnectCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBottomConnectCodeBinding>inflateInternal(inflater, R.layout.view_bottom_connect_code, null, false, component);
  }

  @NonNull
  public static ViewBottomConnectCodeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component. The view must come from
    // view_bottom_connect_code, because that layout id is what selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomConnectCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBottomConnectCodeBinding)bind(component, view, R.layout.view_bottom_connect_code);
  }
}
