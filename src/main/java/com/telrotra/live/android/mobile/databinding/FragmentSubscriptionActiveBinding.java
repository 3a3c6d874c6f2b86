/*
 * Holds seven TextViews of fragment_subscription_active as final fields and offers static
 * factories to inflate the layout or find the binding of an existing view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms. Those forms call
 * inflateInternal or bind with this layout id. Only a concrete subclass sets the texts, through
 * the protected constructor. The layout declares no variables, so any text shown in these views is
 * set from outside.
 */
package com.telrotra.live.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import com.telrotra.live.android.mobile.R;

/**
 * Holds the label and value texts of fragment_subscription_active. The layout has no variables.
 */
public abstract class FragmentSubscriptionActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView memberSinceText;

  @NonNull
  public final TextView renewalDateText;

  @NonNull
  public final TextView renewalOrExpirationText;

  /**
   * Separate from subscriptionViaText: the two map to different ids, subscribed_via_text and
   * subscription_via_text, so setting one leaves the other unchanged.
   */
  @NonNull
  public final TextView subscribedViaText;

  @NonNull
  public final TextView subscriptionTypeText;

  @NonNull
  public final TextView subscriptionViaText;

  @NonNull
  public final TextView typeLabelText;

  /**
   * Parameters follow field order, memberSinceText first and typeLabelText last; the subclass
   * reorders its slots to match.
   */
  protected FragmentSubscriptionActiveBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView memberSinceText, TextView renewalDateText, TextView
      renewalOrExpirationText, TextView subscribedViaText, TextView subscriptionTypeText, TextView
      subscriptionViaText, TextView typeLabelText) {
    // _localFieldCount is 0 here because the layout has no observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.memberSinceText = memberSinceText;
    this.renewalDateText = renewalDateText;
    this.renewalOrExpirationText = renewalOrExpirationText;
    this.subscribedViaText = subscribedViaText;
    this.subscriptionTypeText = subscriptionTypeText;
    this.subscriptionViaText = subscriptionViaText;
    this.typeLabelText = typeLabelText;
  }

  @NonNull
  public static FragmentSubscriptionActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through data binding so the concrete binding for this layout is created and mapped.
    return ViewDataBinding.<FragmentSubscriptionActiveBinding>inflateInternal(inflater, R.layout.fragment_subscription_active, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<FragmentSubscriptionActiveBinding>inflateInternal(inflater, R.layout.fragment_subscription_active, null, false, component);
  }

  @NonNull
  public static FragmentSubscriptionActiveBinding bind(@NonNull View view) {
    // Works only on the root of an inflated fragment_subscription_active tree, because the lookup
    // uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is registered for this layout id to this type.
    return (FragmentSubscriptionActiveBinding)bind(component, view, R.layout.fragment_subscription_active);
  }
}
