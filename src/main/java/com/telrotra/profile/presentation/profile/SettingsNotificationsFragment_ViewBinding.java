/*
 * Binds SettingsNotificationsFragment's recyclerSettings field to the recycler_notifications view,
 * throwing if the layout lacks it; unbind nulls the field and throws if called twice.
 */
package com.telrotra.profile.presentation.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotra.profile.R;

public class SettingsNotificationsFragment_ViewBinding implements Unbinder {
  private SettingsNotificationsFragment target;

  public SettingsNotificationsFragment_ViewBinding(SettingsNotificationsFragment target,
      View source) {
    this.target = target;

    target.recyclerSettings = Utils.findRequiredViewAsType(source, R.id.recycler_notifications, "field 'recyclerSettings'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A null this.target marks the bindings as already cleared.
    SettingsNotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSettings = null;
  }
}
