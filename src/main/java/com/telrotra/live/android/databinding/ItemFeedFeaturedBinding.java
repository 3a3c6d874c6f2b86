/*
 * Binding base for the featured feed row. It holds the tab layout and view pager of
 * item_feed_featured, plus a bindable Category item and FeedStreamItemHandler. Inflate and bind
 * overloads without a component forward with DataBindingUtil's default component to the ones that
 * take one. The subclass supplies the setters, which store into mItem and mHandler and schedule a
 * rebind; the getters read those fields.
 */
package com.telrotra.live.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrotra.live.android.R;
import com.telrotra.live.android.domain.entity.feed.Category;
import com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler;

public abstract class ItemFeedFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass uses the item both to fill the view pager and, from its stream count, to set the
   * tab layout's visibility.
   */
  @Bindable
  protected Category mItem;

  /**
   * Handed with the item to the view pager setup, so a handler change alone rebuilds the pager.
   */
  @Bindable
  protected FeedStreamItemHandler mHandler;

  /**
   * Views arrive already cast, tab layout first; the superclass is initialised before the fields
   * are assigned.
   */
  protected ItemFeedFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setItem(@Nullable Category item);

  @Nullable
  public Category getItem() {
    return mItem;
  }

  public abstract void setHandler(@Nullable FeedStreamItemHandler handler);

  @Nullable
  public FeedStreamItemHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemFeedFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the new view is also added to
    // it.
    return ViewDataBinding.<ItemFeedFeaturedBinding>inflateInternal(inflater, R.layout.item_feed_featured, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root keeps default layout params until the caller adds it.
    return ViewDataBinding.<ItemFeedFeaturedBinding>inflateInternal(inflater, R.layout.item_feed_featured, null, false, component);
  }

  public static ItemFeedFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_feed_featured inflation; the base result is cast to
    // this type.
    return (ItemFeedFeaturedBinding)bind(component, view, R.layout.item_feed_featured);
  }
}
