/*
 * Abstract holder for the subscription product view. It exposes the selector image and the name,
 * per-month, price and save texts as final fields. The constructor fills these once from the views
 * the concrete binding located.
 */
package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.view_subscription_product: the views the code reads, found by their ids.
 */
public abstract class ViewSubscriptionProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgSelector;

  @NonNull
  public final android.widget.TextView txtName;

  @NonNull
  public final android.widget.TextView txtPerMonth;

  @NonNull
  public final android.widget.TextView txtPrice;

  @NonNull
  public final android.widget.TextView txtSave;

  /**
   * The arguments arrive in the order imgSelector, txtName, txtPerMonth, txtPrice, txtSave. The
   * subclass passes slots 1 to 5 in exactly this order, and four of them are TextViews, so the
   * order alone decides which field gets which view.
   */
  protected ViewSubscriptionProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgSelector, android.widget.TextView txtName, android.widget.TextView txtPerMonth, android.widget.TextView txtPrice, android.widget.TextView txtSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelector = imgSelector;
    this.txtName = txtName;
    this.txtPerMonth = txtPerMonth;
    this.txtPrice = txtPrice;
    this.txtSave = txtSave;
  }
}
