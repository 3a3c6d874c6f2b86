package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.view_subscription_products: the views the code reads, found by their ids.
 */
public abstract class ViewSubscriptionProductsBinding extends ViewDataBinding {
  @NonNull
  public final com.telrotra.live.android.ui.custom.SubscriptionProductView subscriptionProduct1;

  @NonNull
  public final com.telrotra.live.android.ui.custom.SubscriptionProductView subscriptionProduct2;

  protected ViewSubscriptionProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telrotra.live.android.ui.custom.SubscriptionProductView subscriptionProduct1, com.telrotra.live.android.ui.custom.SubscriptionProductView subscriptionProduct2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionProduct1 = subscriptionProduct1;
    this.subscriptionProduct2 = subscriptionProduct2;
  }
}
