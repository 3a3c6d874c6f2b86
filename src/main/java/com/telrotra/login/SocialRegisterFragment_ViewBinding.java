/*
 * Binds SocialRegisterFragment's views from an inflated layout and wires its two click handlers.
 * The constructor looks up each required view by id, casts it into the fragment's fields, and sets
 * debounced click listeners on the Google and Facebook containers; unbind undoes all of this. The
 * Google container is both a field and a click target, whereas the Facebook container is only a
 * click target, so its view is kept here just so unbind can clear its listener.
 */
package com.telrotra.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SocialRegisterFragment_ViewBinding implements Unbinder {
  private SocialRegisterFragment target;

  private View viewGoogle;

  private View viewFacebook;

  public SocialRegisterFragment_ViewBinding(final SocialRegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.view_google, "field 'googleView' and method 'OnGoogleLoginClicked'");
    target.googleView = Utils.castView(view, R.id.view_google, "field 'googleView'", LinearLayout.class);
    viewGoogle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnGoogleLoginClicked();
      }
    });
    target.txtGoogle = Utils.findRequiredViewAsType(source, R.id.txt_google, "field 'txtGoogle'", TextView.class);
    target.txtFacebook = Utils.findRequiredViewAsType(source, R.id.txt_facebook, "field 'txtFacebook'", TextView.class);
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txt_terms, "field 'txtTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_facebook, "method 'OnFacebookLoginClicked'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFacebookLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SocialRegisterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.googleView = null;
    target.txtGoogle = null;
    target.txtFacebook = null;
    target.txtTerms = null;

    viewGoogle.setOnClickListener(null);
    viewGoogle = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
  }
}
