/*
 * Shows the signed-in user's profile as read-only fields filled from stored preferences, plus a
 * gender choice and a profile picture. Tapping a field pushes an UpdateSettingsFragment for the
 * matching UserProperty onto the host's navigation controller. Gender changes go to the host's
 * updateProfile, and account deletion goes to the host's presenter. Every action casts the
 * lifecycle activity to SettingsActivity, so the fragment must be hosted by that activity.
 * initViews runs once the view exists and reads the user and config stored at that moment;
 * updateImage lets the host refresh the picture later.
 */
package com.telrotra.profile.presentation.profile;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.telrotra.android.core.data.entity.Config;
import com.telrotra.profile.R;
import com.telrotra.profile.R2;
import com.telrotra.profile.common.custom.PickImageDialog;
import com.telrotra.profile.common.utils.DialogFactory;
import com.telrotra.profile.common.utils.GlideUtils;
import com.telrotra.profile.data.entity.user.UserProperty;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.presentation.base.BaseFragment;

public class SettingsFragment extends BaseFragment {
    @BindView(R2.id.txt_upload_id) TextView txtUploadId;
    @BindView(R2.id.txt_gender) TextView txtGender;

    @BindView(R2.id.field_trenitalia_number_wrapper) TextInputLayout fieldTrenitaliaNumberWrapper;
    @BindView(R2.id.field_first_name_wrapper) TextInputLayout fieldFirstNameWrapper;
    @BindView(R2.id.field_last_name_wrapper) TextInputLayout fieldLastNameWrapper;
    @BindView(R2.id.field_email_wrapper) TextInputLayout fieldEmailWrapper;
    @BindView(R2.id.field_phone_wrapper) TextInputLayout fieldPhoneWrapper;
    @BindView(R2.id.field_zip_code_wrapper) TextInputLayout fieldZipCodeWrapper;
    @BindView(R2.id.field_fiscal_code_wrapper) TextInputLayout fieldFiscalCodeWrapper;

    @BindView(R2.id.field_trenitalia_number) EditText fieldTrenitaliaNumber;
    @BindView(R2.id.field_first_name) EditText fieldFirstName;
    @BindView(R2.id.field_last_name) EditText fieldLastName;
    @BindView(R2.id.field_email) EditText fieldEmail;
    @BindView(R2.id.field_phone) EditText fieldPhone;
    @BindView(R2.id.field_zip_code) EditText fieldZipCode;
    @BindView(R2.id.field_fiscal_code) EditText fieldFiscalCode;

    @BindView(R2.id.img_verified_id) ImageView imgVerifiedId;
    @BindView(R2.id.profile_image) ImageView profileImageView;

    /**
     * Holders wrapping the Trenitalia and fiscal code fields, so the config can hide a whole field
     * at once.
     */
    @BindView(R2.id.holder_trenitalia_number) FrameLayout trenitaliaHolder;
    @BindView(R2.id.holder_fiscal_code) FrameLayout fiscalCodeHolder;

    @BindView(R2.id.genderRadioGroup) RadioGroup genderRadioGroup;

    public static SettingsFragment newInstance() {
        // The arguments bundle is empty; every value the screen shows is read from preferences in
        // initViews.
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title reuses the same account string as the first settings menu row.
        setFragmentTitle(getString(R.string.account));
        return bindLayout(inflater, R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews reads the bound view fields, so it runs here, after the layout has been
        // inflated and bound in inflateView.
        initViews();
    }

    @OnClick(R2.id.profile_image)
    public void OnClickProfileImage(){
        // The picker is shown as a dialog through the host's navigation controller; the null check
        // skips it when the fragment is no longer attached.
        PickImageDialog singleChoiceDialog = PickImageDialog.newInstance(R.layout.fragment_upload_profile_picture, null);
        if (getLifecycleActivity() != null) {
            ((SettingsActivity) getLifecycleActivity()).getNavController().showDialogFragment(singleChoiceDialog);
        }
    }

    @OnClick(R2.id.field_first_name)
    public void OnClickFieldFirstName() {
        // Each field tap opens the editor for one UserProperty; the same attached check and
        // SettingsActivity cast apply to the handlers below.
        if (getLifecycleActivity() != null) {
            ((SettingsActivity) getLifecycleActivity())
              .getNavController()
              .pushFragment(UpdateSettingsFragment.newInstance(UserProperty.FIRST_NAME));
        }
    }

    @OnClick(R2.id.field_last_name)
    public void OnClickFieldLastName() {
        // Same editor screen, opened for the last name.
        if (getLifecycleActivity() != null) {
            ((SettingsActivity) getLifecycleActivity())
              .getNavController()
              .pushFragment(UpdateSettingsFragment.newInstance(UserProperty.LAST_NAME));
        }
    }

    @OnClick(R2.id.field_trenitalia_number)
    public void OnClickTrenitaliaNumber() {
        // Same editor screen, opened for the Trenitalia number.
        if (getLifecycleActivity() != null) {
            ((SettingsActivity) getLifecycleActivity())
              .getNavController()
              .pushFragment(UpdateSettingsFragment.newInstance(UserProperty.TRENITALIA_NUMBER));
        }
    }

    @OnClick(R2.id.field_fiscal_code)
    public void OnPersonalIdClick() {
        // The fiscal code field is handled as the FISCAL_CODE property.
        if (getLifecycleActivity() != null) {
            ((SettingsActivity) getLifecycleActivity())
              .getNavController()
              .pushFragment(UpdateSettingsFragment.newInstance(UserProperty.FISCAL_CODE));
        }
    }

    @OnClick(R2.id.field_zip_code)
    public void OnZipCodeClick() {
        // Same editor screen, opened for the zip code.
        if (getLifecycleActivity() != null) {
            ((SettingsActivity) getLifecycleActivity())
              .getNavController()
              .pushFragment(UpdateSettingsFragment.newInstance(UserProperty.ZIP_CODE));
        }
    }

    void initViews() {
        // Fields are read-only; tapping them opens a dedicated edit screen.
        fieldFirstName.setInputType(InputType.TYPE_NULL);
        fieldLastName.setInputType(InputType.TYPE_NULL);
        fieldEmail.setInputType(InputType.TYPE_NULL);
        fieldPhone.setInputType(InputType.TYPE_NULL);
        fieldTrenitaliaNumber.setInputType(InputType.TYPE_NULL);
        fieldZipCode.setInputType(InputType.TYPE_NULL);
        fieldFiscalCode.setInputType(InputType.TYPE_NULL);

        // Loading the font needs a Context, so the typeface is only applied while the fragment is
        // attached; otherwise the wrappers keep their default font.
        if (getLifecycleActivity() != null) {
            Typeface fontLato = ResourcesCompat.getFont(getLifecycleActivity(), R.font.lato);
            fieldFirstNameWrapper.setTypeface(fontLato);
            fieldLastNameWrapper.setTypeface(fontLato);
            fieldEmailWrapper.setTypeface(fontLato);
            fieldPhoneWrapper.setTypeface(fontLato);
            fieldTrenitaliaNumberWrapper.setTypeface(fontLato);
            fieldZipCodeWrapper.setTypeface(fontLato);
            fieldFiscalCodeWrapper.setTypeface(fontLato);
        }

        // Hints are the field labels upper-cased in the default locale, and the gender title below
        // gets the same treatment.
        fieldFirstNameWrapper.setHint(getString(R.string.firstName).toUpperCase());
        fieldLastNameWrapper.setHint(getString(R.string.lastName).toUpperCase());
        fieldEmailWrapper.setHint(getString(R.string.email).toUpperCase());
        fieldPhoneWrapper.setHint(getString(R.string.phone).toUpperCase());
        fieldTrenitaliaNumberWrapper.setHint(getString(R.string.trenitalia_number).toUpperCase());
        fieldZipCodeWrapper.setHint(getString(R.string.zip_code).toUpperCase());
        fieldFiscalCodeWrapper.setHint(getString(R.string.fiscal_code).toUpperCase());

        txtGender.setText(getString(R.string.gender).toUpperCase());

        // With no stored user, the fields keep their hints only, and no gender listener is
        // installed.
        UserQuery user = getUserFromPrefs();

        if (user != null) {
            final String firstName = user.getFirstName();
            final String lastName = user.getLastName();
            final String email = user.getEmail();
            final String avatar = user.getAvatar();
            final String zipCode = user.getZipCode();
            String trenitaliaId = null;
            String fiscalCode = null;
            // A user without connected accounts leaves both values null, so their fields fall back
            // to their labels below.
            if (user.getConnectedAccounts() != null) {
                trenitaliaId = user.getConnectedAccounts().getTrenitaliaId();
                fiscalCode = user.getConnectedAccounts().getFiscalCode();
            }
            final String phone = user.getPhone();
            @DrawableRes final int placeholderImage = R.drawable.ic_avatar_icon;

            // An empty or null value shows the field's own label as text, so an empty first name
            // shows the firstName string rather than a blank field.
            fieldFirstName.setText(TextUtils.isEmpty(firstName) ? getString(R.string.firstName) : firstName);
            fieldLastName.setText(TextUtils.isEmpty(lastName) ? getString(R.string.lastName) : lastName);
            // Phone and email have no fallback text; a null value leaves the field empty.
            fieldPhone.setText(phone);
            fieldEmail.setText(email);
            fieldTrenitaliaNumber.setText(trenitaliaId != null && !trenitaliaId.isEmpty() ? trenitaliaId : getString(R.string.trenitalia_number));
            fieldZipCode.setText(zipCode != null && !zipCode.isEmpty() ? zipCode : getString(R.string.zip_code));
            fieldFiscalCode.setText(fiscalCode != null && !fiscalCode.isEmpty() ? fiscalCode : getString(R.string.fiscal_code));
            // The picture URL is built from the stored access token and the avatar; the
            // placeholder icon shows until the load finishes, and the result is cropped to a
            // circle.
            Glide.with(requireContext())
                    .load(GlideUtils.getProfileUrl(getUserPreferencesHelper().getAccessToken(), user.getAvatar()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholderImage)
                    .apply(RequestOptions.circleCropTransform())
                    .into(profileImageView);

            if (user.getGender() != null) {
                // Only the exact strings Male, Female and Other select a button; any other stored
                // value leaves the group unchanged.
                switch (user.getGender()) {
                    case "Male":
                        genderRadioGroup.check(R.id.btn_male);
                        break;
                    case "Female":
                        genderRadioGroup.check(R.id.btn_female);
                        break;
                    case "Other":
                        genderRadioGroup.check(R.id.btn_other);
                        break;
                }
            }

            // The listener is installed after the stored gender has been checked, so that
            // programmatic check does not send an update back.
            genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (getLifecycleActivity() != null) {
                    // Maps the checked button back to its stored string; an unknown id maps to an
                    // empty string.
                    String selectedGender = checkedId == R.id.btn_male ? "Male" :
                            checkedId == R.id.btn_female ? "Female" : checkedId == R.id.btn_other ? "Other" :
                                    "";
                    ((SettingsActivity) getLifecycleActivity())
                            .updateProfile(user.getGender(), selectedGender, UserProperty.GENDER, false);
                }
            });
        }

        // With no stored config, both holders keep their layout's default visibility.
        Config config = getConfigFromPrefs();
        if(config != null){
            trenitaliaHolder.setVisibility(getConfigFromPrefs().getTrenitalia() ? View.VISIBLE : View.GONE);
            // The fiscal code field is shown only when the configured country is exactly IT.
            fiscalCodeHolder.setVisibility((config.getCountry() != null && config.getCountry().equals("IT")) ? View.VISIBLE : View.GONE);
        }

    }

    public void updateImage(final Bitmap profilePhoto) {
        // Skips the load when the view is not bound or the fragment is detached; no placeholder is
        // used because the Bitmap is already in memory.
        if (profileImageView != null && getLifecycleActivity() != null) {
            Glide.with(requireContext())
                    .load(profilePhoto)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.circleCropTransform())
                    .into(profileImageView);
        }
    }

    @OnClick(R2.id.btn_remove_user)
    public void OnClickRemoveUser() {
        // The dialog has a title and message with cancel and OK labels; the deletion request runs
        // only from onDialogNegativeButtonClick, through the host's settingsPresenter, and only
        // while the fragment is attached.
        DialogFactory.createTwoOptionDialog(getLifecycleActivity(), getString(R.string.delete_user_title),
                getString(R.string.delete_user), getString(android.R.string.cancel), getString(android.R.string.ok),
                true, new DialogFactory.OnDialogClickListener() {
                    @Override
                    public void onDialogPositiveButtonClick() {

                    }

                    @Override
                    public void onDialogNegativeButtonClick() {
                        if (getLifecycleActivity() != null) {
                            ((SettingsActivity) getLifecycleActivity()).settingsPresenter.deleteUser();
                        }
                    }
                }).show();
    }
}
