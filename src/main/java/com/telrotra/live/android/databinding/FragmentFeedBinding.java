package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.fragment_feed: the views the code reads, found by their ids.
 */
public abstract class FragmentFeedBinding extends ViewDataBinding {
  @NonNull
  public final com.telrotra.live.android.ui.recyclerview.BaseRecyclerView recyclerView;

  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telrotra.live.android.ui.recyclerview.BaseRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
