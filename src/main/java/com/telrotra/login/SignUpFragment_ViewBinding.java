/*
 * Connects a SignUpFragment's nullable view fields and two click handlers to whichever views exist
 * in the inflated layout, and undoes that on unbind. The constructor looks up each id in the
 * source view; a missing view gets no listener, which lets one binding class serve all four
 * layouts. The two clickable views are kept so unbind can detach their listeners.
 */
package com.telrotra.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  private View emailTextView;

  private View btnForgotPasswordView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.email_text);
    // emailText is looked up directly so the same view can also receive the click listener, which
    // is attached only if the view exists.
    target.emailText = Utils.castView(view, R.id.email_text, "field 'emailText'", TextView.class);
    if (view != null) {
      emailTextView = view;
      // The debouncing listener drops rapid repeat taps before OnEmailTextClick runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnEmailTextClick();
        }
      });
    }
    target.emailField = Utils.findOptionalViewAsType(source, R.id.email_field, "field 'emailField'", EditText.class);
    target.passwordField = Utils.findOptionalViewAsType(source, R.id.field_password, "field 'passwordField'", EditText.class);
    target.confirmField = Utils.findOptionalViewAsType(source, R.id.field_confirm, "field 'confirmField'", EditText.class);
    target.emailWrapper = Utils.findOptionalViewAsType(source, R.id.email_wrapper, "field 'emailWrapper'", TextInputLayout.class);
    target.passwordWrapper = Utils.findOptionalViewAsType(source, R.id.password_wrapper, "field 'passwordWrapper'", TextInputLayout.class);
    target.confirmWrapper = Utils.findOptionalViewAsType(source, R.id.confirm_wrapper, "field 'confirmWrapper'", TextInputLayout.class);
    view = source.findViewById(R.id.btn_forgot_password);
    if (view != null) {
      btnForgotPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.OnBtnForgotPassword();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws, because the first call clears target. Clearing it also drops this
    // binding's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.emailField = null;
    target.passwordField = null;
    target.confirmField = null;
    target.emailWrapper = null;
    target.passwordWrapper = null;
    target.confirmWrapper = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    if (emailTextView != null) {
      emailTextView.setOnClickListener(null);
      emailTextView = null;
    }
    if (btnForgotPasswordView != null) {
      btnForgotPasswordView.setOnClickListener(null);
      btnForgotPasswordView = null;
    }
  }
}
