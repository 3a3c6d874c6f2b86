/*
 * Binding base for a feed category row. It exposes the row's recycler view and title, plus two
 * bindable values: a Category item and a FeedStreamItemHandler. Static inflate and bind overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * take one, all using the item_feed_category layout. The subclass implements both setters, which
 * write the mItem and mHandler fields that the getters return.
 */
package com.telrotra.live.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.R;
import com.telrotra.live.android.domain.entity.feed.Category;
import com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler;
import com.telrotra.live.android.ui.recyclerview.BaseRecyclerView;

public abstract class ItemFeedCategoryBinding extends ViewDataBinding {
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Source of both the title text and the stream list for recyclerView in the subclass; when it is
   * null, both receive null.
   */
  @Bindable
  protected Category mItem;

  /**
   * Passed with the item's streams to the recycler view setup, so changing it alone still
   * refreshes the list.
   */
  @Bindable
  protected FeedStreamItemHandler mHandler;

  /**
   * Views arrive already cast, with recyclerView before title; the superclass is initialised
   * before the fields are assigned.
   */
  protected ItemFeedCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseRecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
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
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params. With attachToRoot false, the caller still has to add the
    // returned view.
    return ViewDataBinding.<ItemFeedCategoryBinding>inflateInternal(inflater, R.layout.item_feed_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root keeps default layout params until it is added somewhere.
    return ViewDataBinding.<ItemFeedCategoryBinding>inflateInternal(inflater, R.layout.item_feed_category, null, false, component);
  }

  public static ItemFeedCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_feed_category; the base result is cast to this type.
    return (ItemFeedCategoryBinding)bind(component, view, R.layout.item_feed_category);
  }
}
