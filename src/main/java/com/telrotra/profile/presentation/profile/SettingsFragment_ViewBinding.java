/*
 * Connects a SettingsFragment to its inflated layout. The constructor looks up each required view
 * by id in the source view, casts it into the matching fragment field, and attaches debounced
 * click listeners that call the fragment's handler methods. Views that carry listeners are also
 * kept in this object's own fields so that unbind can detach them. unbind can run only once: it
 * clears the fragment's view fields and the listeners, and after that the target is null.
 */
package com.telrotra.profile.presentation.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telrotra.profile.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. The constructor sets it and unbind nulls it; unbind also
   * treats null as the marker that bindings were already cleared.
   */
  private SettingsFragment target;

  /**
   * Clickable views kept so unbind can remove their listeners. The fragment fields cannot serve
   * for this, because unbind nulls them first and the delete button has no fragment field at all.
   */
  private View firstNameView;
  private View lastNameView;
  private View trenitaliaNumberView;
  private View profileImageView;
  private View zipCodeView;
  private View fiscalCodeView;
  private View deleteView;

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, which throw if the id is absent
   * from source. A layout missing any of these ids fails here rather than later with a null field.
   * The string arguments only name the field or method for that error message.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once. It is then cast into the
    // field, remembered for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.field_first_name, "field 'fieldFirstName' and method 'OnClickFieldFirstName'");
    target.fieldFirstName = Utils.castView(view, R.id.field_first_name, "field 'fieldFirstName'", EditText.class);
    firstNameView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFieldFirstName();
      }
    });
    view = Utils.findRequiredView(source, R.id.field_last_name, "field 'fieldLastName' and method 'OnClickFieldLastName'");
    target.fieldLastName = Utils.castView(view, R.id.field_last_name, "field 'fieldLastName'", EditText.class);
    lastNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickFieldLastName();
      }
    });
    // Display-only fields are found and cast in one call, with no listener to track.
    target.fieldEmail = Utils.findRequiredViewAsType(source, R.id.field_email, "field 'fieldEmail'", EditText.class);
    target.fieldPhone = Utils.findRequiredViewAsType(source, R.id.field_phone, "field 'fieldPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.field_trenitaila_number, "field 'fieldTrenitaliaNumber' and method 'OnClickTrenitaliaNumber'");
    target.fieldTrenitaliaNumber = Utils.castView(view, R.id.field_trenitaila_number, "field 'fieldTrenitaliaNumber'", EditText.class);
    trenitaliaNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickTrenitaliaNumber();
      }
    });
    // Wrapper layouts around the text fields are bound for display only and get no click handling.
    target.fieldFirstNameWrapper = Utils.findRequiredViewAsType(source, R.id.first_name_wrapper, "field 'fieldFirstNameWrapper'", TextInputLayout.class);
    target.fieldLastNameWrapper = Utils.findRequiredViewAsType(source, R.id.last_name_wrapper, "field 'fieldLastNameWrapper'", TextInputLayout.class);
    target.fieldEmailWrapper = Utils.findRequiredViewAsType(source, R.id.email_wrapper, "field 'fieldEmailWrapper'", TextInputLayout.class);
    target.fieldPhoneWrapper = Utils.findRequiredViewAsType(source, R.id.phone_wrapper, "field 'fieldPhoneWrapper'", TextInputLayout.class);
    target.fieldTrenitaliaNumberWrapper = Utils.findRequiredViewAsType(source, R.id.trenitalia_number_wrapper, "field 'fieldTrenitaliaNumberWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImageView' and method 'OnClickProfileImage'");
    target.profileImageView = Utils.castView(view, R.id.profile_image, "field 'profileImageView'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickProfileImage();
      }
    });
    target.txtUploadId = Utils.findRequiredViewAsType(source, R.id.txt_upload_id, "field 'txtUploadId'", TextView.class);
    target.imgVerifiedId = Utils.findRequiredViewAsType(source, R.id.img_id_verified, "field 'imgVerifiedId'", ImageView.class);
    target.trenitaliaHolder = Utils.findRequiredViewAsType(source, R.id.trenitalia_holder, "field 'trenitaliaHolder'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.field_zip_code, "field 'fieldZipCode' and method 'OnZipCodeClick'");
    target.fieldZipCode = Utils.castView(view, R.id.field_zip_code, "field 'fieldZipCode'", EditText.class);
    zipCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnZipCodeClick();
      }
    });
    target.fieldZipCodeWrapper = Utils.findRequiredViewAsType(source, R.id.zip_code_wrapper, "field 'fieldZipCodeWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.field_fiscal_code, "field 'fieldFiscalCode' and method 'OnPersonalIdClick'");
    target.fieldFiscalCode = Utils.castView(view, R.id.field_fiscal_code, "field 'fieldFiscalCode'", EditText.class);
    fiscalCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPersonalIdClick();
      }
    });
    target.fieldFiscalCodeWrapper = Utils.findRequiredViewAsType(source, R.id.fiscal_code_wrapper, "field 'fieldFiscalCodeWrapper'", TextInputLayout.class);
    target.fiscalCodeHolder = Utils.findRequiredViewAsType(source, R.id.fiscal_code_holder, "field 'fiscalCodeHolder'", FrameLayout.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txtGender'", TextView.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.gender_radio_group, "field 'genderRadioGroup'", RadioGroup.class);
    // The delete button has a click handler but no fragment field, so its view is held only here.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'OnClickRemoveUser'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRemoveUser();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local before this.target is cleared, so the rest of unbind can still
    // null its fields. A second call finds null and throws.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldFirstName = null;
    target.fieldLastName = null;
    target.fieldEmail = null;
    target.fieldPhone = null;
    target.fieldTrenitaliaNumber = null;
    target.fieldFirstNameWrapper = null;
    target.fieldLastNameWrapper = null;
    target.fieldEmailWrapper = null;
    target.fieldPhoneWrapper = null;
    target.fieldTrenitaliaNumberWrapper = null;
    target.profileImageView = null;
    target.txtUploadId = null;
    target.imgVerifiedId = null;
    target.trenitaliaHolder = null;
    target.fieldZipCode = null;
    target.fieldZipCodeWrapper = null;
    target.fieldFiscalCode = null;
    target.fieldFiscalCodeWrapper = null;
    target.fiscalCodeHolder = null;
    target.txtGender = null;
    target.genderRadioGroup = null;

    // Removing the listeners drops the anonymous listeners' reference to target, so a view that
    // outlives the fragment does not keep it reachable.
    firstNameView.setOnClickListener(null);
    firstNameView = null;
    lastNameView.setOnClickListener(null);
    lastNameView = null;
    trenitaliaNumberView.setOnClickListener(null);
    trenitaliaNumberView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    zipCodeView.setOnClickListener(null);
    zipCodeView = null;
    fiscalCodeView.setOnClickListener(null);
    fiscalCodeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
