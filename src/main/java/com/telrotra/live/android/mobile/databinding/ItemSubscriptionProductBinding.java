/*
 * Declares the views and bindable variables of one subscription product row and creates bindings
 * for that row. The inflate and bind factories all end in data binding's inflateInternal or bind
 * with the row's layout id, and those return the concrete subclass. The subclass implements the
 * three setters, while this class holds the fields and their getters.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.core.domain.entity.payment.Product;
import com.telrotra.live.android.core.presentation.recyclerview.SelectItemHandler;
import com.telrotra.live.android.mobile.R;

/**
 * Holds the views of one subscription product row and its three variables: the product, whether
 * the row is selected, and the handler told of a tap. The subclass supplies the setters.
 */
public abstract class ItemSubscriptionProductBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final ImageView imgSelector;

  @NonNull
  public final TextView txtCashback;

  @NonNull
  public final TextView txtCashbackDesc;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPerMonth;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSave;

  /**
   * The subclass's setter writes it, and the getter returns the last value set, false by default.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Null until setItem is called.
   */
  @Bindable
  protected Product mItem;

  @Bindable
  protected SelectItemHandler mSelectItemHandler;

  /**
   * Subclasses pass the views already mapped from the layout, and each view is stored in a final
   * field.
   */
  protected ItemSubscriptionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout holder, ImageView imgSelector, TextView txtCashback,
      TextView txtCashbackDesc, TextView txtName, TextView txtPerMonth, TextView txtPrice,
      TextView txtSave) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.holder = holder;
    this.imgSelector = imgSelector;
    this.txtCashback = txtCashback;
    this.txtCashbackDesc = txtCashbackDesc;
    this.txtName = txtName;
    this.txtPerMonth = txtPerMonth;
    this.txtPrice = txtPrice;
    this.txtSave = txtSave;
  }

  /**
   * The setters are abstract, so calling one through this type always runs the subclass's version.
   */
  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }

  /**
   * The annotation allows a null handler.
   */
  public abstract void setSelectItemHandler(@Nullable SelectItemHandler selectItemHandler);

  @Nullable
  public SelectItemHandler getSelectItemHandler() {
    return mSelectItemHandler;
  }

  @NonNull
  public static ItemSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through data binding so the concrete binding for this layout is created and mapped.
    return ViewDataBinding.<ItemSubscriptionProductBinding>inflateInternal(inflater, R.layout.item_subscription_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached, and the caller must add
    // it to a parent.
    return ViewDataBinding.<ItemSubscriptionProductBinding>inflateInternal(inflater, R.layout.item_subscription_product, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionProductBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is registered for this layout id to this type.
    return (ItemSubscriptionProductBinding)bind(component, view, R.layout.item_subscription_product);
  }
}
