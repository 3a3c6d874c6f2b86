/*
 * Exposes the subscribe button, a ProgressBar, a BaseRecyclerView and two TextViews of
 * fragment_subscription_products as final fields, plus one bindable handler. It also offers static
 * factories that inflate the layout or find the binding of an existing view. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms, which call
 * inflateInternal or bind with this layout id. The handler lives in mHandler: subclasses store it
 * through setHandler, and getHandler reads it back.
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

import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrotra.live.android.mobile.R;
import com.google.android.material.button.MaterialButton;
import com.telrotra.live.android.core.presentation.recyclerview.BaseRecyclerView;
import com.telrotra.live.android.mobile.ui.subscription.Handler;

/**
 * Holds the product list, the billing note, the subscribe and restore texts and the loading view of
 * fragment_subscription_products. Its only variable is the products handler, read at click time.
 */
public abstract class FragmentSubscriptionProductsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView txtBillingAnnually;

  @NonNull
  public final TextView txtRestore;

  @Bindable
  protected Handler.ProductsFragment mHandler;

  /**
   * Parameters follow field order, btnSubscribe first and txtRestore last.
   */
  protected FragmentSubscriptionProductsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, MaterialButton btnSubscribe, ProgressBar loadingView, BaseRecyclerView
      recyclerView, TextView txtBillingAnnually, TextView txtRestore) {
    // Passes the observable field count through unchanged; the handler is a plain variable, not
    // one of those fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.txtBillingAnnually = txtBillingAnnually;
    this.txtRestore = txtRestore;
  }

  /**
   * Implementations store the handler and schedule a rebind.
   */
  public abstract void setHandler(@Nullable Handler.ProductsFragment handler);

  /**
   * Returns the same reference setHandler last stored, or null if none was set.
   */
  @Nullable
  public Handler.ProductsFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentSubscriptionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through data binding so the concrete binding for this layout is created and mapped.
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
    // Inflates without a parent, leaving the tree detached for the caller to place.
    return ViewDataBinding.<FragmentSubscriptionProductsBinding>inflateInternal(inflater, R.layout.fragment_subscription_products, null, false, component);
  }

  @NonNull
  public static FragmentSubscriptionProductsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_subscription_products tree, since the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is registered for this layout id to this type.
    return (FragmentSubscriptionProductsBinding)bind(component, view, R.layout.fragment_subscription_products);
  }
}
