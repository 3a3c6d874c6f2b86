/*
 * Binds VerifyRegistrationFragment's views and click handlers with ButterKnife and undoes the
 * binding on unbind. The constructor looks up each field view as optional, so a view missing from
 * the inflated layout leaves its field null. Click listeners are attached only to those of the
 * country code holder and resend button that are present. unbind clears every field and detaches
 * those listeners.
 */
package com.telrotra.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyRegistrationFragment_ViewBinding implements Unbinder {
  private VerifyRegistrationFragment target;

  /**
   * Holds the views that received listeners so unbind can detach them again; a view stays null
   * when it was not found.
   */
  private View viewbff;

  private View viewbcc;

  @UiThread
  public VerifyRegistrationFragment_ViewBinding(final VerifyRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when a found view has the wrong
    // type.
    target.fieldCountryCode = Utils.findOptionalViewAsType(source, R.id.txt_country_code, "field 'fieldCountryCode'", TextView.class);
    target.fieldPhone = Utils.findOptionalViewAsType(source, R.id.field_phone, "field 'fieldPhone'", EditText.class);
    target.imgCountryFlag = Utils.findOptionalViewAsType(source, R.id.img_country_flag, "field 'imgCountryFlag'", ImageView.class);
    target.tempCodeField = Utils.findOptionalViewAsType(source, R.id.temp_code_field, "field 'tempCodeField'", PinEntryEditText.class);
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'txtTitle'", TextView.class);
    view = source.findViewById(R.id.country_code_holder);
    if (view != null) {
      viewbff = view;
      // DebouncingOnClickListener ignores a repeat click that comes right after the last one, so a
      // double tap does not trigger the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickCountryCode();
        }
      });
    }
    view = source.findViewById(R.id.btn_resend);
    if (view != null) {
      viewbcc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickResendCode();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyRegistrationFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldCountryCode = null;
    target.fieldPhone = null;
    target.imgCountryFlag = null;
    target.tempCodeField = null;
    target.txtTitle = null;

    if (viewbff != null) {
      viewbff.setOnClickListener(null);
      viewbff = null;
    }
    if (viewbcc != null) {
      viewbcc.setOnClickListener(null);
      viewbcc = null;
    }
  }
}
