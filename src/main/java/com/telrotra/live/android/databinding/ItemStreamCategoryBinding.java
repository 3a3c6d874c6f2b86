/*
 * Binding base for a single stream row with an image, a title and a subtitle, plus a bindable
 * FeedStreamItemHandler and Stream. Inflate and bind overloads without a component forward with
 * DataBindingUtil's default component to the overloads that take one, all using
 * item_stream_category. The subclass supplies the setters, and the getters return the stored
 * mHandler and mItem.
 */
package com.telrotra.live.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotra.live.android.R;
import com.telrotra.live.android.domain.entity.feed.Stream;
import com.telrotra.live.android.ui.presentation.main.FeedStreamItemHandler;

public abstract class ItemStreamCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setHandler is called on the subclass; getHandler just returns it.
   */
  @Bindable
  protected FeedStreamItemHandler mHandler;

  /**
   * The Stream this row displays; it is stored by the subclass's setItem and read back through
   * getItem.
   */
  @Bindable
  protected Stream mItem;

  /**
   * Views arrive already located and cast in the order image, subtitle, title. The superclass is
   * initialised before the fields are assigned.
   */
  protected ItemStreamCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setHandler(@Nullable FeedStreamItemHandler handler);

  @Nullable
  public FeedStreamItemHandler getHandler() {
    return mHandler;
  }

  public abstract void setItem(@Nullable Stream item);

  @Nullable
  public Stream getItem() {
    return mItem;
  }

  @NonNull
  public static ItemStreamCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStreamCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only informs the
    // layout params.
    return ViewDataBinding.<ItemStreamCategoryBinding>inflateInternal(inflater, R.layout.item_stream_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStreamCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStreamCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root keeps default layout params until the caller adds it.
    return ViewDataBinding.<ItemStreamCategoryBinding>inflateInternal(inflater, R.layout.item_stream_category, null, false, component);
  }

  public static ItemStreamCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStreamCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_stream_category; the base result is cast to this type.
    return (ItemStreamCategoryBinding)bind(component, view, R.layout.item_stream_category);
  }
}
