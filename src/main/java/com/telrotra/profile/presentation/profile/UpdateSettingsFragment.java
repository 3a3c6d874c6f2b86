/*
 * Edits one user property chosen by a UserProperty passed in the arguments. onCreate reads the
 * property, then onViewCreated fills oldValue from the stored user, sets up the helper text and
 * button, and prepares the input field. The button is enabled only while the field has text. A
 * button tap or the keyboard's done action sends oldValue, the trimmed new text and the property
 * to SettingsActivity.updateProfile.
 */
package com.telrotra.profile.presentation.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.telrotra.profile.R;
import com.telrotra.profile.R2;
import com.telrotra.profile.common.utils.UiUtils;
import com.telrotra.profile.data.entity.user.UserProperty;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.presentation.base.BaseFragment;

public class UpdateSettingsFragment extends BaseFragment {
    private static String PARAM_USER_PROPERTY = "userProperty";

    @BindView(R2.id.value_edit)
    EditText valueEdit;
    @BindView(R2.id.update_button)
    Button buttonUpdate;
    @BindView(R2.id.value_layout)
    TextInputLayout valueLayout;

    private UserProperty userProperty;
    private String oldValue;

    public UpdateSettingsFragment() {
        // Required empty public constructor
    }

    public static UpdateSettingsFragment newInstance(UserProperty userProperty) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_USER_PROPERTY, userProperty);

        UpdateSettingsFragment f = new UpdateSettingsFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before inflateView, which reads userProperty for the title; missing
        // arguments would throw here.
        userProperty = (UserProperty) getArguments().getSerializable(PARAM_USER_PROPERTY);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen title and the helper text both use the property's title resource.
        setFragmentTitle(getString(userProperty.getTitleRes()));
        return bindLayout(inflater, R.layout.fragment_update_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // configureData must come first, because the other two steps read oldValue.
        configureData();
        configureViews();
        configureValueEdit();
    }

    private void configureData() {
        if (getLifecycleActivity() == null) return;
        UserQuery userQuery = getUserFromPrefs();
        if (userQuery == null) return;

        // Properties with no case here leave oldValue null, so the field starts empty and the
        // button starts disabled.
        switch (userProperty) {
            case FIRST_NAME:
                oldValue = userQuery.getFirstName();
                break;
            case LAST_NAME:
                oldValue = userQuery.getLastName();
                break;
            case TRENITALIA_NUMBER:
                // If the user has no linked number, an empty string is used, so the field starts
                // blank rather than null.
                oldValue = userQuery.hasTrenitaliaNumber() ? userQuery.getConnectedAccounts().getTrenitaliaId() : "";
                break;
            case FISCAL_CODE:
                oldValue = userQuery.hasFiscalCode() ? userQuery.getConnectedAccounts().getFiscalCode() : "";
                break;
            case ZIP_CODE:
                oldValue = userQuery.getZipCode();
                break;
        }
    }

    private void configureViews() {
        valueLayout.setHelperText(getContext().getString(userProperty.getTitleRes()));
        // The starting button state comes from the stored value, because the text watcher only
        // runs on later edits.
        enableBtnUpdateField(oldValue != null && !oldValue.isEmpty());
    }

    private void configureValueEdit() {
        if (userProperty == UserProperty.ZIP_CODE || userProperty == UserProperty.FISCAL_CODE
                || userProperty == UserProperty.TRENITALIA_NUMBER) {
            // The visible-password variation is set only for these three fields and shows their
            // text plainly.
            valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        valueEdit.setText(oldValue == null ? "" : oldValue);
        valueEdit.requestFocus();
        UiUtils.showSoftKeyboard(getLifecycleActivity());
        valueEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button; for example deleting the last character
                // disables it.
                boolean isValid = s.length() != 0;
                enableBtnUpdateField(isValid);
            }
        });

        // Returning true for the done action consumes it; other actions are left to the default
        // handling.
        valueEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateProfile();
                return true;
            }
            return false;
        });
    }

    private void updateProfile() {
        // The host must be a SettingsActivity; the view check stops a call after the field has
        // been unbound.
        if (getLifecycleActivity() == null || valueEdit == null) return;
        ((SettingsActivity) getLifecycleActivity()).updateProfile(oldValue,
                valueEdit.getText().toString().trim(), userProperty, true);
    }

    private void enableBtnUpdateField(boolean status) {
        if (buttonUpdate != null)
            buttonUpdate.setEnabled(status);
    }


    @OnClick(R2.id.update_button)
    public void onUpdateClick() {
        updateProfile();
    }
}
