/*
 * Binds CountryCodeActivity's toolbar and toolbar title. The views are found in a given view, or
 * by default the window's decor view, and lookup fails if either is missing or of the wrong type.
 * unbind clears both fields again.
 */
package com.telrotra.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  private CountryCodeActivity target;

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
