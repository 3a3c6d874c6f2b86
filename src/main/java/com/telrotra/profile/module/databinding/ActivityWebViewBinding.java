/*
 * A data binding for the activity_web_view layout that holds a single view, the one with id
 * layout_2, and binds no variables, so each update hook is empty. bind looks that view up under
 * the given root view.
 */
package com.telrotra.profile.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telrotra.profile.module.R;

/**
 * Holds the views of activity_web_view: the layout that the web view is put into.
 */
public class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout2;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, ConstraintLayout layout2) {
    // The 0 is the number of observed local fields, so onFieldChange never has a field to report.
    super(_bindingComponent, _root, 0);
    this.layout2 = layout2;
  }

  // The layout binds no variables.
  public void invalidateAll() {
  }

  public boolean hasPendingBindings() {
    return false;
  }

  /**
   * Returning false for any id tells the caller that this layout has no variable with that id.
   */
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void executeBindings() {
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return new ActivityWebViewBinding(null, view, view.findViewById(R.id.layout_2));
  }
}
