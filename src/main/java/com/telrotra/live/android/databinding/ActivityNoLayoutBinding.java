package com.telrotra.live.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.activity_no_layout, which has no views to bind. Screens that name it
 * never inflate it through data binding.
 */
public abstract class ActivityNoLayoutBinding extends ViewDataBinding {
  protected ActivityNoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
