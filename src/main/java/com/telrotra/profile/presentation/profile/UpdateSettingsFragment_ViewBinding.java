/*
 * Links UpdateSettingsFragment's fields to views in the inflated layout and routes clicks on the
 * update button to onUpdateClick. unbind nulls those fields and removes the click listener, so the
 * binding can be released only once.
 */
package com.telrotra.profile.presentation.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telrotra.profile.R;

public class UpdateSettingsFragment_ViewBinding implements Unbinder {
  private UpdateSettingsFragment target;

  private View buttonUpdateView;

  public UpdateSettingsFragment_ViewBinding(final UpdateSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.valueEdit = Utils.findRequiredViewAsType(source, R.id.value_edit, "field 'valueEdit'", EditText.class);
    // The button view is kept in buttonUpdateView so that unbind can later remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.update_button, "field 'buttonUpdate' and method 'onUpdateClick'");
    target.buttonUpdate = Utils.castView(view, R.id.update_button, "field 'buttonUpdate'", Button.class);
    buttonUpdateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onUpdateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    UpdateSettingsFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueEdit = null;
    target.buttonUpdate = null;
    target.valueLayout = null;

    // Removing the listener releases the anonymous class, which holds the fragment as target.
    buttonUpdateView.setOnClickListener(null);
    buttonUpdateView = null;
  }
}
