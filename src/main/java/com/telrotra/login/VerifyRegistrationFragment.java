/*
 * Runs one page of a phone-registration pager in one of three modes, chosen by the ARG_TYPE
 * argument: entering a phone number, or entering a received code for a first or a repeated check.
 * inflateView picks the layout for the mode and attaches this fragment as the view of either
 * CreatePresenter or VerifyPresenter. The presenters answer through the VerifyContract.View
 * callbacks, which store results in the hosting RegisterActivity's user preferences helper and
 * move the pager on. createUser reads the email, flow and temp id that are already stored there.
 * Injection in onCreate has to happen before inflateView uses the presenters.
 */
package com.telrotra.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.color.MaterialColors;
import com.telrotra.login.di.CoreSubcomponent;
import com.telrotra.login.util.AppUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class VerifyRegistrationFragment extends ViewPagerFragment implements VerifyContract.View {

    /**
     * Each view is bound as optional because it may be absent from the inflated layout, so every
     * use below checks it for null first.
     */
    @BindView(R2.id.txt_country_code)
    @Nullable
    TextView fieldCountryCode;

    @BindView(R2.id.field_phone)
    @Nullable
    EditText fieldPhone;

    @BindView(R2.id.img_country_flag)
    @Nullable
    ImageView imgCountryFlag;

    @BindView(R2.id.temp_code_field)
    @Nullable
    PinEntryEditText tempCodeField;

    @BindView(R2.id.title_text)
    @Nullable
    TextView txtTitle;

    private static final String ARG_TYPE = "ARG_TYPE";
    private static final String PHONE_NUMBER_START_CHAR = "+";
    /**
     * When true, createUser never creates a user and only resends the phone number under the
     * stored temp id; set through setUnverified.
     */
    private boolean unverified = false;

    @Inject
    Navigator navigator;
    @Inject
    VerifyPresenter verifyPresenter;
    @Inject
    CreatePresenter createPresenter;

    public VerifyRegistrationFragment() {
        // Required empty public constructor.
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return VerifyRegistrationFragment Instance.
     */
    public static VerifyRegistrationFragment newInstance(String type) {
        // The type is kept under ARG_TYPE, and inflateView reads it back; any value other than the
        // three layout names leaves the view null.
        VerifyRegistrationFragment fragment = new VerifyRegistrationFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TYPE, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // The cast requires the host to be RegisterActivity; if the subcomponent is null
            // nothing is injected and navigator and both presenters stay null.
            CoreSubcomponent coreSubcomponent = ((RegisterActivity) getActivity()).getCoreSubcomponent();
            if (coreSubcomponent != null) {
                coreSubcomponent.inject(this);
            }
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        if (getArguments() != null) {
            // The fragment type which will help us inflate the correct layout for this fragment.
            fragmentType = getArguments().getString(ARG_TYPE);

            // Switching on a null String throws NullPointerException, so a missing type is
            // filtered out first.
            if (fragmentType != null) {
                switch (fragmentType) {
                    case "VERIFY_PHONE_LAYOUT":
                        view = bindLayout(inflater, R.layout.fragment_verify_phone, container, false);
                        createPresenter.attachView(this);
                        break;

                    // Both code modes share one layout and VerifyPresenter; they differ only in
                    // what update does and in whether registerUser or reverifyUser is called.
                    case "VERIFY_CODE_LAYOUT":
                    case "RE_VERIFY_CODE_LAYOUT":
                        view = bindLayout(inflater, R.layout.fragment_verify_code, container, false);
                        verifyPresenter.attachView(this);
                        break;
                }
            }
        }

        // An unknown or missing type reaches here with a null view, which is only logged and then
        // returned.
        if (view == null) { // Should never end here.
            errorLog("View is null, something is wrong with " + fragmentType + " " +
                    VerifyRegistrationFragment.class.getSimpleName());
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
        // Only the code layouts get a watcher, and it keeps the entry at four characters at most.
        if ("VERIFY_CODE_LAYOUT".equals(fragmentType) || "RE_VERIFY_CODE_LAYOUT".equals(fragmentType)) {
            if (tempCodeField != null) {
                tempCodeField.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (tempCodeField != null) {
                            // Pasting "12345" is cut to "1234"; the setText call fires this
                            // watcher again, but the new length of 4 ends the loop.
                            if (s.length() > 4) {
                                tempCodeField.setText(s.subSequence(0, 4));
                            }
                        }
                    }
                });
            }
        }

        if ("VERIFY_PHONE_LAYOUT".equals(fragmentType) && fieldPhone != null && fieldCountryCode != null
                && imgCountryFlag != null) {
            // Prefills the country code from the device; a zip code of "44" shows "+44". An empty
            // zip code leaves both views as inflated, and a hint that yields no CountryModel
            // clears the code and flag.
            String zipCode = AppUtils.getCountryZipCode(getActivity());
            String countryCode = PHONE_NUMBER_START_CHAR + zipCode;
            if (!zipCode.isEmpty()) {
                CountryModel country = CountryModel.fromString(AppUtils.requestHint(getActivity()));
                if (country != null) {
                    fieldCountryCode.setText(countryCode);
                    imgCountryFlag.setImageResource(country.getCountryFlag());
                } else {
                    fieldCountryCode.setText("");
                    imgCountryFlag.setImageDrawable(null);
                }
            }
        }
    }

    private void setUpViews() {
        // The Done key on either the phone field or the code field triggers the activity's
        // verifyPhoneNumber. Returning false leaves the event unconsumed, so the editor's default
        // Done handling still runs.
        TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE && getActivity() != null) {
                ((RegisterActivity) getActivity()).verifyPhoneNumber();
            }
            return handled;
        };

        if (fieldPhone != null) {
            fieldPhone.setOnEditorActionListener(onEditorActionListener);
        }

        if (tempCodeField != null) {
            tempCodeField.setOnEditorActionListener(onEditorActionListener);
        }
    }

    @Optional
    @OnClick(R2.id.country_code_holder)
    public void onClickCountryCode() {
        if (getActivity() == null) return;
        navigator.navigateToCountryPickerScreen(getActivity(), true);
    }

    public void refreshFragment() {
        // fragmentType must be non-null here, since switching on a null String throws.
        // RE_VERIFY_CODE_LAYOUT has no case, so its Next button state is left unchanged.
        switch (fragmentType) {
            case "VERIFY_PHONE_LAYOUT":
                enableNextButton(createPresenter.isPhoneNumberValid());
                break;

            case "VERIFY_CODE_LAYOUT":
                enableNextButton(verifyPresenter.isTempCodeValid());
                break;
        }
    }

    @Optional
    @OnClick(R2.id.btn_resend)
    public void onClickResendCode() {
        verifyPresenter.resendPhoneCode();
    }

    @Override
    public String getFragmentType() {
        return fragmentType;
    }

    /**
     * Resets whichever input the layout has. The phone layout clears the number and derives the
     * country code again, as onViewCreated does; the code layout clears the code.
     */
    @Override
    public void update() {
        if (fieldPhone != null && fieldCountryCode != null && imgCountryFlag != null) {
            fieldPhone.setText("");
            String zipCode = AppUtils.getCountryZipCode(getActivity());
            String countryCode = PHONE_NUMBER_START_CHAR + zipCode;
            if (!zipCode.isEmpty()) {
                CountryModel country = CountryModel.fromString(AppUtils.requestHint(getActivity()));
                if (country != null) {
                    fieldCountryCode.setText(countryCode);
                    imgCountryFlag.setImageResource(country.getCountryFlag());
                } else {
                    fieldCountryCode.setText("");
                    imgCountryFlag.setImageDrawable(null);
                }
            }
        } else if (tempCodeField != null) {
            tempCodeField.setText("");
        }
        // In re-verify mode every call rewrites the title with the stored phone number and asks
        // for a new code, so each update sends one resend request.
        if ("RE_VERIFY_CODE_LAYOUT".equals(fragmentType) && txtTitle != null && txtTitle.getText() != null) {
            txtTitle.setText(getString(R.string.verification_code_sent,
                    getUserPreferencesHelper().getPrefRegisterPhone()));
            verifyPresenter.resendPhoneCode();
        }
    }

    @Nullable
    @Override
    public Observable<CharSequence> phoneNumberChanges() {
        // Returns null when no phone field was bound, as in the code layouts.
        if (fieldPhone != null) {
            return RxTextView.textChanges(fieldPhone);
        }
        return null;
    }

    @Nullable
    @Override
    public Observable<CharSequence> tempCodeChanges() {
        // Returns null when no code field was bound, as in the phone layout.
        if (tempCodeField != null) {
            return RxTextView.textChanges(tempCodeField);
        }
        return null;
    }

    @Override
    public String fragmentType() {
        return getFragmentType();
    }

    @Override
    public void enableNextButton(boolean enabled) {
        // The Next button is the action view of the activity's menu item and is cast to TextView.
        // Enabled uses the theme's colorSecondary and disabled uses colorHint, and the activated
        // state follows the flag.
        if (getActivity() != null && ((RegisterActivity) getActivity()).getBtnNext() != null) {
            TextView btn = (TextView) ((RegisterActivity) getActivity()).getBtnNext().getActionView();
            if (enabled) {
                btn.setTextColor(MaterialColors.getColor(btn, R.attr.colorSecondary));
            } else {
                btn.setTextColor(ContextCompat.getColor(context(), R.color.colorHint));
            }
            btn.setActivated(enabled);
        }
    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showLoading() {
        showProgress(true, true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void showError(String message) {
        showSnackMessage(message, MessageBar.ERROR);
    }

    /**
     * Null once the fragment is detached; enableNextButton uses it to resolve the disabled colour.
     */
    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * Stores the temp id, the created flag and the phone field text before moving on. reverifyUser
     * reads the temp id back later, and update reads the phone. After createUser has stripped a
     * country code, the saved phone is the shortened text.
     */
    @Override
    public void userCreated(final String userId, final String tempId) {
        if (getActivity() != null) {
            RegisterActivity activity = (RegisterActivity) getActivity();
            activity.getUserPreferencesHelper().saveRegisterTempId(tempId);
            activity.getUserPreferencesHelper().setIsUserCreated(true);
            if (fieldPhone != null) {
                activity.getUserPreferencesHelper().saveRegisterPhone(fieldPhone.getText().toString());
            }
            activity.navigateToNextFragment();
        }
    }

    /**
     * A valid user is logged in straight away through CreatePresenter.
     */
    @Override
    public void userValid() {
        createPresenter.loginUser();
    }

    @Override
    public void userLoggedIn(String accessToken) {
        if (getActivity() != null) {
            ((RegisterActivity) getActivity()).returnResultToCaller(accessToken);
        }
    }

    /**
     * Same as userCreated but without a new temp id, because the existing one was reused for the
     * resend.
     */
    @Override
    public void phoneNumberResent() {
        if (getActivity() != null) {
            RegisterActivity activity = (RegisterActivity) getActivity();
            if (fieldPhone != null) {
                activity.getUserPreferencesHelper().saveRegisterPhone(fieldPhone.getText().toString());
            }
            ((RegisterActivity) getActivity()).navigateToNextFragment();
        }
    }

    /**
     * Shows a generic error and sends the user back to the welcome screen instead of moving
     * forward.
     */
    @Override
    public void signUpError() {
        showSnackMessage(R.string.exception_message_unexpected_error, MessageBar.ERROR, MessageBar.LENGTH_MEDIUM);
        if (getActivity() != null) {
            ((RegisterActivity) getActivity()).navigateToWelcome();
        }
    }

    /**
     * Builds the full number and then either creates the user or resends the number. If the code
     * field shows "+1" and the number has no country code, "5551234" is sent as "+15551234".
     */
    public void createUser() {
        if (fieldPhone != null && fieldCountryCode != null) {
            String countryCode = fieldCountryCode.getText().toString();
            String phoneNumber = fieldPhone.getText().toString();
            boolean isPhoneCodeInNumber = CountryCodeUtils.isCountryCodeInNumber(phoneNumber);

            // If CountryCodeUtils finds a code inside the number, its country replaces the code
            // field and flag, and the prefix is removed from the phone field for display. An
            // unknown country aborts without any request.
            if (isPhoneCodeInNumber) {
                String foundCountry = CountryCodeUtils.getCountryCodeFromNumber(phoneNumber);
                final CountryModel country =
                        CountryModel.fromCode(foundCountry);
                if (country == null) {
                    return;
                }
                countryCode = "+" + country.getCountryCode();
                fieldCountryCode.setText(countryCode);
                fieldPhone.setText(phoneNumber.replace(countryCode, ""));
                if (imgCountryFlag != null) {
                    imgCountryFlag.setImageResource(country.getCountryFlag());
                }
            }
            // When a code was found, the number sent is still the text exactly as typed, since
            // phoneNumber itself was never changed.
            String finalPhoneNumber = (!isPhoneCodeInNumber) ? countryCode + phoneNumber : phoneNumber;

            // While no temp id is stored, a new user is created: email and password when the flow
            // is null, or a Facebook or Google user for those flow names.
            if (getActivity() != null
                    && ((RegisterActivity) getActivity()).getUserPreferencesHelper().getPrefRegisterTempId() == null) {
                String email = ((RegisterActivity) getActivity()).getUserPreferencesHelper().getRegisterEmail();
                String password = ((RegisterActivity) getActivity()).getUserPreferencesHelper()
                        .getRegisterPassword();
                String firstName = ((RegisterActivity) getActivity()).getUserPreferencesHelper()
                        .getRegisterFirstName();
                String lastName = ((RegisterActivity) getActivity()).getUserPreferencesHelper()
                        .getRegisterLastName();
                String facebookId = ((RegisterActivity) getActivity()).getUserPreferencesHelper()
                        .getRegisterFacebookId();
                String googleToken = ((RegisterActivity) getActivity()).getUserPreferencesHelper()
                        .getRegisterGoogleToken();
                String flow = ((RegisterActivity) getActivity()).getUserPreferencesHelper().getRegisterFlow();
                if (!unverified) {
                    if (flow == null) {
                        createPresenter.createUser(new User(email, password, finalPhoneNumber));
                        return;
                    } else if (flow.equals("FACEBOOK")) {
                        createPresenter.createUser(User.facebook(facebookId, email, "", firstName, lastName, finalPhoneNumber));
                        return;
                    } else if (flow.equals("GOOGLE")) {
                        createPresenter.createUser(User.google(googleToken, email, "", firstName, lastName, finalPhoneNumber));
                        return;
                    }
                }
                // Reached when unverified is true or the flow matches none of the three branches.
                // It resends the number under the stored temp id, which can be null on this path.
                String prefRegisterTempId = ((RegisterActivity) getActivity()).getUserPreferencesHelper().getPrefRegisterTempId();
                createPresenter.resendPhoneNumber(new UserPhone(prefRegisterTempId, finalPhoneNumber));
            } else {
                // Once a temp id exists, every call only resends the number under that id.
                String prefRegisterTempId = ((RegisterActivity) getActivity()).getUserPreferencesHelper().getPrefRegisterTempId();
                createPresenter.resendPhoneNumber(new UserPhone(prefRegisterTempId, finalPhoneNumber));
            }
        }
    }

    public void registerUser() {
        if (tempCodeField != null && tempCodeField.getText() != null) {
            // Submits the entered code for a first verification; reverifyUser does the same but
            // adds the stored temp id.
            verifyPresenter.verifyPhoneNumber(tempCodeField.getText().toString());
        }
    }

    public void reverifyUser() {
        if (tempCodeField != null && tempCodeField.getText() != null) {
            verifyPresenter.reverifyUser(tempCodeField.getText().toString(),
                    getUserPreferencesHelper().getPrefRegisterTempId());
        }
    }

    public void setUnverified(boolean unverified) {
        this.unverified = unverified;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to COUNTRY_REQUEST_CODE with a non-null COUNTRY extra changes the
        // views; a picked code of "33" shows "+33".
        if (requestCode == CountryCodeActivity.COUNTRY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Country countryPicked = data.getParcelableExtra("COUNTRY");
            if (countryPicked != null) {
                String countryCode = PHONE_NUMBER_START_CHAR + countryPicked.getCountryCode();
                if (fieldCountryCode != null) {
                    fieldCountryCode.setText(countryCode);
                }
                if (imgCountryFlag != null) {
                    imgCountryFlag.setImageResource(countryPicked.getCountryFlag());
                }
            }
        }
    }
}
