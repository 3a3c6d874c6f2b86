/*
 * The constructor looks up the required view and writes it into the fragment. unbind clears both
 * the fragment field and this binder's target, so a binder can be used only once.
 */
package com.telrotra.profile.presentation.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotra.profile.R;

/**
 * Binds the language list's RecyclerView to the fragment field, and clears it on unbind.
 */
public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
    this.target = target;

    // This throws if recycler_view is missing or is not a RecyclerView, and the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
