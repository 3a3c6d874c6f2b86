/*
 * Links SupportListFragment's recyclerSupport field to the RecyclerView in the inflated view, and
 * clears that field again on unbind.
 */
package com.telrotra.profile.presentation.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotra.profile.R;

public class SupportListFragment_ViewBinding implements Unbinder {
  private SupportListFragment target;

  public SupportListFragment_ViewBinding(SupportListFragment target, View source) {
    this.target = target;

    target.recyclerSupport = Utils.findRequiredViewAsType(source, R.id.recycler_support, "field 'recyclerSupport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupportListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSupport = null;
  }
}
