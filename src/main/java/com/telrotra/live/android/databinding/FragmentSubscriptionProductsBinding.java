/*
 * Holds typed references to the views of the subscription-products layout, along with a bindable
 * subscription handler. It also offers static factories that either inflate that layout or attach
 * to a view already inflated from it. Each inflate or bind overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload passes the fixed layout resource to ViewDataBinding. The concrete subclass supplies the
 * view fields through the constructor and implements setHandler, which stores into mHandler so
 * getHandler can read it back.
 */
package com.telrotra.live.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.telrotra.live.android.R;
import com.telrotra.live.android.ui.custom.SubscriptionProductsView;
import com.telrotra.live.android.ui.presentation.subscription.Handler;

public abstract class FragmentSubscriptionProductsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView firstFeature;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView secondFeature;

  @NonNull
  public final SubscriptionProductsView subscriptionProductsView;

  @NonNull
  public final TextView thirdFeature;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setHandler and read by the click callback when a click
   * happens; while it is null, subscribe clicks do nothing.
   */
  @Bindable
  protected Handler.ProductsFragment mHandler;

  /**
   * Receives views already located and cast by the subclass. The superclass gets the component,
   * root and observed-field count first, then each view is stored in its final field.
   */
  protected FragmentSubscriptionProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSubscribe, TextView description, TextView firstFeature,
      Guideline guidelineEnd, Guideline guidelineStart, TextView secondFeature,
      SubscriptionProductsView subscriptionProductsView, TextView thirdFeature, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.description = description;
    this.firstFeature = firstFeature;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.secondFeature = secondFeature;
    this.subscriptionProductsView = subscriptionProductsView;
    this.thirdFeature = thirdFeature;
    this.title = title;
  }

  /**
   * Implementations must store the value in mHandler and schedule a rebind, because getHandler
   * only reads that field.
   */
  public abstract void setHandler(@Nullable Handler.ProductsFragment handler);

  @Nullable
  public Handler.ProductsFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentSubscriptionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component route here. root supplies layout params, and attachToRoot
    // decides whether the inflated view is also added to it.
    return ViewDataBinding.<FragmentSubscriptionProductsBinding>inflateInternal(inflater, R.layout.fragment_subscription_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // to the hierarchy itself.
    return ViewDataBinding.<FragmentSubscriptionProductsBinding>inflateInternal(inflater, R.layout.fragment_subscription_products, null, false, component);
  }

  public static FragmentSubscriptionProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_subscription_products; the base result is cast to this
    // type.
    return (FragmentSubscriptionProductsBinding)bind(component, view, R.layout.fragment_subscription_products);
  }
}
