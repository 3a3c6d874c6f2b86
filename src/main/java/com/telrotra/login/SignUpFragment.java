/*
 * Drives one page of a register and login pager. A single fragment class inflates one of four
 * layouts, chosen by a type string in its arguments, attaches the presenter that matches that
 * layout, and serves as the view those presenters call back. The view bindings are all nullable
 * because each layout holds only some of the views, so most methods null-check before touching a
 * field. The keyboard Done action calls nextBtnClicked, which validates through the presenter for
 * the current type and then saves input, logs in or navigates through the host RegisterActivity.
 * The pager adapter calls update to clear fields and errors.
 */
package com.telrotra.login;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SignUpFragment extends ViewPagerFragment implements SignUpContract.View {

    /**
     * Bundle keys for the layout type string and the page index. newInstance writes both and
     * inflateView reads them back.
     */
    private static final String ARG_TYPE = "ARG_TYPE";
    private static final String ARG_POSITION = "ARG_POSITION";

    /**
     * Page index taken from the arguments and set as the inflated root view's tag. It stays -1
     * until inflateView runs with arguments present.
     */
    private int fragmentPosition = -1;

    /**
     * A field stays null when its view is absent from the inflated layout, so a field is only set
     * for layouts that contain its id.
     */
    @BindView(R.id.email_text) @Nullable TextView emailText;
    @BindView(R.id.email_field) @Nullable EditText emailField;
    @BindView(R.id.field_password) @Nullable EditText passwordField;
    @BindView(R.id.field_confirm) @Nullable EditText confirmField;

    @BindView(R.id.email_wrapper) @Nullable TextInputLayout emailWrapper;
    @BindView(R.id.password_wrapper) @Nullable TextInputLayout passwordWrapper;
    @BindView(R.id.confirm_wrapper) @Nullable TextInputLayout confirmWrapper;

    /**
     * All four presenters are injected in onCreate, but only the one matching fragmentType has
     * this fragment attached as its view.
     */
    @Inject EmailPresenter emailPresenter;
    @Inject PasswordPresenter passwordPresenter;
    @Inject LoginPresenter loginPresenter;
    @Inject ResetPresenter resetPresenter;

    /**
     * Mirrors whether the email field currently has focus; the email field's focus listener
     * updates it.
     */
    private boolean emailFocused;

    /**
     * Use this factory rather than the constructor, so that type and position are kept in the
     * arguments bundle that inflateView reads. The type must be one of the four layout names, or
     * inflateView returns null.
     */
    public static SignUpFragment newInstance(String type, int position) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the presenters so they exist by the time inflateView attaches this view to one
        // of them. The cast assumes the host is a RegisterActivity; if there is no activity,
        // injection is skipped.
        if (getActivity() != null) ((RegisterActivity) getActivity()).getCoreSubcomponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Chooses the layout and presenter from the type string. For example, type "LOGIN_LAYOUT"
        // at position 2 inflates the login layout, attaches loginPresenter and tags the root view
        // with 2.
        if(getArguments() != null) {
            fragmentType = getArguments().getString(ARG_TYPE);
            fragmentPosition = getArguments().getInt(ARG_POSITION);
            if(fragmentType != null) {
                switch (fragmentType) {
                    case "REGISTER_EMAIL_LAYOUT":
                        View registerEmailView = bindLayout(inflater, R.layout.fragment_register_email, container, false);
                        emailPresenter.attachView(this);
                        registerEmailView.setTag(fragmentPosition);
                        return registerEmailView;

                    case "LOGIN_LAYOUT":
                        View loginView = bindLayout(inflater, R.layout.fragment_register_login, container, false);
                        loginPresenter.attachView(this);
                        loginView.setTag(fragmentPosition);
                        return loginView;

                    case "REGISTER_PASSWORD_LAYOUT":
                        View registerPasswordView = bindLayout(inflater, R.layout.fragment_register_password, container, false);
                        passwordPresenter.attachView(this);
                        registerPasswordView.setTag(fragmentPosition);
                        return registerPasswordView;

                    case "REGISTER_RESET_PASSWORD_LAYOUT":
                        View registerForgotPasswordView = bindLayout(inflater, R.layout.fragment_register_forgot_password, container, false);
                        resetPresenter.attachView(this);
                        registerForgotPasswordView.setTag(fragmentPosition);
                        return registerForgotPasswordView;

                    // An unknown type returns null straight away, without reaching the error log
                    // below.
                    default:
                        return null;
                }
            }
        }
        // Reached only when the arguments or the type string are missing.
        errorLog("View is null, something is wrong with " + fragmentType + " SignUpFragment");
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every layout. setUpEmailViews null-checks each view, so listeners attach only
        // to the fields this layout actually has.
        setUpEmailViews();
    }

    /**
     * Validates and advances the current page. It does nothing while the fragment is detached from
     * its activity.
     */
    public void nextBtnClicked() {
        if (getActivity() == null) return;
        switch (fragmentType) {
            case "REGISTER_EMAIL_LAYOUT":
                // The email is sent for the existence check, then saved trimmed in the activity's
                // preferences, only when the presenter accepts it.
                if (emailPresenter.checkEmail()) {
                    emailPresenter.checkIfUserExists(emailField.getText().toString().trim());
                    ((RegisterActivity) getActivity()).getUserPreferencesHelper().saveRegisterEmail(emailField.getText().toString().trim());
                }
                break;
            case "REGISTER_PASSWORD_LAYOUT":
                // A non-empty password that fails checkPassword moves focus to the confirm field
                // instead of advancing.
                if (passwordField != null && !passwordField.getText().toString().isEmpty() && !passwordPresenter.checkPassword()) {
                    if (confirmField != null) {
                        confirmField.setFocusable(true);
                        confirmField.requestFocus();
                    }
                    break;
                } else if(passwordPresenter.checkPassword()) {
                    ((RegisterActivity) getActivity()).getUserPreferencesHelper().saveRegisterPassword(passwordField.getText().toString().trim());
                    ((RegisterActivity) getActivity()).navigateToNextFragment();
                    break;
                }
                // otherwise falls through to the login checks
            case "LOGIN_LAYOUT":
                // An empty password never leads to a login. If the field already has focus,
                // checkFields runs with its result ignored; otherwise focus moves to the password
                // field first.
                if (passwordField != null && passwordField.getText().toString().isEmpty()) {
                    if(passwordField.isFocused()) loginPresenter.checkFields();
                    else {
                        passwordField.setFocusable(true);
                        passwordField.requestFocus();
                    }
                } else if (loginPresenter.checkFields()) {
                    // Login is attempted only after checkFields passes.
                    loginPresenter.loginUser();
                }
                break;
            case "REGISTER_RESET_PASSWORD_LAYOUT":
                // The reset request goes out only when the reset presenter accepts the email.
                if (resetPresenter.checkEmail()) {
                    resetPresenter.resetPassword();
                }
                break;
        }
    }

    //************************************************************************************
    //  IMPLEMENTED INTERFACE METHODS
    //************************************************************************************

    @Override
    public Observable<CharSequence> emailChanges() {
        // Each change stream is null when the current layout lacks that field, so a subscriber
        // gets null rather than a stream on such a page.
        return emailField != null ? RxTextView.textChanges(emailField) : null;
    }

    @Override
    public Observable<CharSequence> passwordChanges() {
        return passwordField != null ? RxTextView.textChanges(passwordField) : null;
    }

    @Override
    public Observable<CharSequence> confirmChanges() {
        return confirmField != null ? RxTextView.textChanges(confirmField) : null;
    }

    @Override
    public void enableEmailError(boolean toggle) {
        // Turns the wrapper's error area on or off. handleEmailError shows nothing while it is
        // off.
        if (emailWrapper != null) emailWrapper.setErrorEnabled(toggle);
    }

    @Override
    public void enablePasswordError(boolean toggle) {
        // Password and confirm errors share one toggle and are always enabled or disabled
        // together.
        if(passwordWrapper != null) passwordWrapper.setErrorEnabled(toggle);
        if(confirmWrapper != null) confirmWrapper.setErrorEnabled(toggle);
    }

    @Override
    public void enableNextButton(boolean toggle) {
        // Restyles the activity's Next menu item. Its action view is cast to TextView and colored
        // with the theme's colorSecondary when enabled or colorHint when not, and its activated
        // state mirrors the toggle.
        if(getActivity() != null) {
            MenuItem btnNext = ((RegisterActivity) getActivity()).getBtnNext();
            if (btnNext != null) {
                TextView nextTextView = (TextView) btnNext.getActionView();
                if (toggle) nextTextView.setTextColor(MaterialColors.getColor(nextTextView, R.attr.colorSecondary));
                else nextTextView.setTextColor(ContextCompat.getColor(context(), R.color.colorHint));
                nextTextView.setActivated(toggle);
            }
        }
    }

    @Override
    public void handleEmailError(boolean isError){
        if(emailWrapper == null) return;
        // Error text appears only after enableEmailError(true). With errors enabled, passing false
        // clears the text.
        if(!emailWrapper.isErrorEnabled()) return;
        emailWrapper.setError(isError ? getString(R.string.email_error) : null);
    }

    @Override
    public void handlePasswordError(boolean isError){
        // Uses the same gating as handleEmailError: no text unless errors are enabled on the
        // password wrapper.
        if ((passwordWrapper != null) && passwordWrapper.isErrorEnabled()) {
            if (isError) passwordWrapper.setError(getString(R.string.password_error));
            else passwordWrapper.setError(null);
        }
    }

    @Override
    public void handleConfirmError(boolean isError){
        if ((confirmWrapper != null) && confirmWrapper.isErrorEnabled()) {
            if (isError) {
                confirmWrapper.setError(getString(R.string.confirm_error));
                // While the confirmation is in error, clearing the compound drawables removes the
                // checkmark. When there is no error, the checkmark is put back at the right edge.
                if(confirmField != null) confirmField.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            } else {
                confirmWrapper.setError(null);
                if(confirmField != null) confirmField.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_checkmark,0);
            }
        }
    }

    @Override
    public void userLoggedIn(String authToken) {
        if(getActivity() != null) ((RegisterActivity) getActivity()).returnResultToCaller(authToken);
    }

    @Override
    public void passwordReset() {
        // Shows the info message first, then asks the activity to reset the pager, which only
        // happens while attached.
        showSnackMessage(getString(R.string.passExplain1), MessageBar.INFO, MessageBar.LENGTH_MEDIUM);
        if(getActivity() != null) ((RegisterActivity) getActivity()).resetViewPager();
    }

    @Override
    public void userExists() {
        // Each of the four user* callbacks maps to exactly one activity navigation and does
        // nothing while the fragment is detached.
        if(getActivity() != null) ((RegisterActivity) getActivity()).navigateToLogin();
    }

    @Override
    public void userDoesNotExist() {
        if(getActivity() != null) ((RegisterActivity) getActivity()).navigateToNextFragment();
    }

    @Override
    public void userUnverified() {
        if(getActivity() != null) ((RegisterActivity) getActivity()).navigateToAuthPhoneScreen();
    }

    @Override
    public void userNeedsReverification() {
        if(getActivity() != null) ((RegisterActivity) getActivity()).navigateToReverificationFragment();
    }

    //************************************************************************************
    //  /###INTERFACE###/
    //************************************************************************************

    @Override
    public void update() {
        // Called from the pager adapter's getItemPosition. It empties every field present and
        // turns off error display on the email, password and confirm wrappers.
        refreshViews();
        enableEmailError(false);
        enablePasswordError(false);
    }

    private void refreshViews() {
        if(emailField != null) emailField.setText("");
        if(passwordField != null) passwordField.setText("");
        if(confirmField != null) confirmField.setText("");
    }

    /**
     * Recomputes the Next button state for the current type. The login and password cases use
     * blockingFirst, which waits on this thread until those observables emit their first value.
     */
    public void refreshFragment() {
        switch (fragmentType) {
            case "REGISTER_EMAIL_LAYOUT":
                enableNextButton(emailPresenter.isEmailValid());
                break;
            case "LOGIN_LAYOUT":
                enableNextButton(loginPresenter.checkValidityLogin().blockingFirst());
                break;
            case "REGISTER_PASSWORD_LAYOUT":
                enableNextButton(passwordPresenter.isValidPassword().blockingFirst());
                break;
            case "REGISTER_RESET_PASSWORD_LAYOUT":
                enableNextButton(resetPresenter.isEmailValid());
                break;
        }
    }

    private void setUpEmailViews() {
        // Shared by the email, password and confirm fields. The Done key triggers nextBtnClicked,
        // and returning false leaves the editor action unconsumed, so default handling still runs.
        TextView.OnEditorActionListener listener = (textView, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_DONE) {
                nextBtnClicked();
            }
            return false;
        };
        if(emailField != null) {
            // emailText becomes visible again when the email field loses focus while empty;
            // OnEmailTextClick hides it again.
            emailField.setOnFocusChangeListener((v, focused) -> {
                emailFocused = focused;
                if (emailText != null && !focused && emailField.getText().toString().isEmpty())
                    emailText.setVisibility(View.VISIBLE);
            });
            emailField.setOnEditorActionListener(listener);
        }

        if(passwordField != null) {
            // Masks the password input and sets the default typeface. The field also gets the
            // shared Done listener.
            passwordField.setTransformationMethod(new PasswordTransformationMethod());
            passwordField.setTypeface(Typeface.DEFAULT);
            passwordField.setOnEditorActionListener(listener);
        }

        // Both password wrappers hide their end icon until text is entered.
        if(passwordWrapper != null) setShowPasswordListener(passwordWrapper);

        if(confirmWrapper != null) setShowPasswordListener(confirmWrapper);

        if(confirmField != null) confirmField.setOnEditorActionListener(listener);
    }

    private void setShowPasswordListener(TextInputLayout textInputLayout) {
        // Hides the end icon at first. After each edit it shows the icon only while the text is
        // non-empty: typing "a" shows it, and deleting back to empty hides it again.
        textInputLayout.setEndIconVisible(false);
        EditText editText = textInputLayout.getEditText();
        if (editText != null) editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                textInputLayout.setEndIconVisible(!s.toString().isEmpty());
            }
        });
    }

    @Optional @OnClick(R.id.email_text)
    public void OnEmailTextClick() {
        emailText.setVisibility(View.INVISIBLE);
        emailField.requestFocus();
        UiUtils.showSoftKeyboard(emailField);
    }

    @Optional @OnClick(R.id.btn_forgot_password)
    public void OnBtnForgotPassword() {
        // Bound only in layouts that have the forgot-password button. It opens the reset page
        // through the activity while attached.
        if(getActivity() != null) ((RegisterActivity) getActivity()).navigateToResetPassword();
    }

    @Override
    public void showLoading() {
        showProgress(true, true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    /**
     * Retry is never shown on this screen; both retry callbacks are empty.
     */
    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // Presenter error messages appear as a long error snack message.
        showSnackMessage(message, MessageBar.ERROR, MessageBar.LENGTH_LONG);
    }

    @Override
    public Context context() {
        // Returns null while detached; enableNextButton checks getActivity before it uses this.
        return getActivity();
    }
}
