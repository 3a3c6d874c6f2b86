/*
 * Lets the user pick the app language from the list in ProfileSDK.appData and applies the choice.
 * A click stores the code in preferences, and the next step depends on whether a user is stored.
 * With a stored user it switches the app and help-center locales, logs an analytics event and asks
 * LanguagePresenter to save the code on the server; success then ends the activity with RESULT_OK.
 * With no stored user it signs out and ends the activity with RESULT_SIGN_OUT. The presenter is
 * injected in onCreate and attached in inflateView.
 */
package com.telrotra.profile.presentation.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.telrotra.profile.R;
import com.telrotra.profile.R2;
import com.telrotra.profile.common.helpers.LokaliseManager;
import com.telrotra.profile.data.entity.language.LanguageModel;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.data.repository.local.PreferencesHelper;
import com.telrotra.profile.presentation.base.BaseActivity;
import com.telrotra.profile.presentation.base.BaseFragment;
import com.telrotra.profile.sdk.ProfileSDK;

import java.util.Locale;

import javax.inject.Inject;

import zendesk.support.Support;

public class LanguageFragment extends BaseFragment implements SettingsContract.LanguageView {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    private LanguageAdapter languageAdapter;

    @Inject
    LanguagePresenter languagePresenter;

    /**
     * Arguments are an empty Bundle; the fragment reads its data from ProfileSDK and preferences
     * instead.
     */
    public static LanguageFragment newInstance() {
        final Bundle args = new Bundle();
        final LanguageFragment languageFragment = new LanguageFragment();
        languageFragment.setArguments(args);
        return languageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After the base onCreate, members come from the host LanguageActivity's user
        // subcomponent, so this fragment must live inside that activity. The presenter is set here
        // before inflateView attaches to it.
        super.onCreate(savedInstanceState);
        ((LanguageActivity) getLifecycleActivity()).getUserSubcomponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is attached before anything can call updateLanguage, which checks that a view
        // is attached.
        languagePresenter.attachView(this);
        return bindLayout(inflater, R.layout.fragment_language, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final PreferencesHelper preferencesHelper = ((LanguageActivity) getLifecycleActivity()).getPreferencesHelper();

        // Without app data there is no language list, so the host activity closes and no list is
        // bound.
        if (ProfileSDK.appData == null) {
            if (getLifecycleActivity() != null) getLifecycleActivity().finish();
            return;
        }

        // If the stored code matches no LanguageModel, the English USA code marks the current row
        // instead. For example, an unknown "xx" leaves the English USA row labelled.
        String currentLanguage = LokaliseManager.getLanguage(getContext());
        String finalCurrentLanguage = checkIfLanguageExist(currentLanguage) ?
                currentLanguage : LanguageModel.LANGUAGE_ENGLISH_USA.getLanguageCode();
        languageAdapter = new LanguageAdapter(finalCurrentLanguage, ProfileSDK.appData.getLanguages());

        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener((position, languageModel) -> {
            // Tapping the language already in use does nothing. The check uses LokaliseManager's
            // code, not the marked one, so after the "xx" fallback a tap on English USA still
            // proceeds.
            if (languageModel.getLanguageCode().equals(LokaliseManager.getLanguage(getContext()))) return;

            // Set new app language
            preferencesHelper.setPrimaryLanguage(languageModel.getLanguageCode());
            languageAdapter.notifyDataSetChanged();

            // Whether a user is stored in preferences decides between a server update and a
            // sign-out.
            if (getUserFromPrefs() != null) {
                setNewLocale(languageModel.getLanguageCode());
                trackLanguageChange((BaseActivity) getLifecycleActivity(), languageModel.getLanguageCode());

                // Update language on server
                boolean isSpanish = languageModel.getLanguageCode().equalsIgnoreCase("es_419");
                languagePresenter.updateLanguage(isSpanish ?
                        "es_XL" :
                        languageModel.getLanguageCode());
            } else {
                // Without a stored user the new code is still saved locally. The user is then
                // signed out and the caller receives RESULT_SIGN_OUT.
                signOutUser(((BaseActivity) getLifecycleActivity()).getPreferencesHelper(),
                        ((BaseActivity) getLifecycleActivity()).getUserPreferencesHelper());

                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().setResult(ProfileSDK.RESULT_SIGN_OUT);
                    getLifecycleActivity().finish();
                }
            }
        });
    }

    /**
     * Switches the app locale, then sets the help-center locale. Regional codes collapse: "es" and
     * "es_419" become "es", "pt_PT" becomes "pt", and "fr" and "fr_CA" become "fr". "en", "en_GB"
     * and "en_CA" become "en-US". Any other code passes through unchanged, so "de" gives
     * Locale("de").
     */
    private void setNewLocale(String languageCode) {
        LokaliseManager.changeLocale(getLifecycleActivity(), languageCode);
        //Change zendesk language
        switch (languageCode) {
            case "es":
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("es"));
                break;
            case "pt_PT":
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("pt"));
                break;
            case "es_419":
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("es"));
                break;
            case "fr":
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("fr"));
                break;
            case "en_GB":
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("en-US"));
                break;
            case "en_CA":
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("en-US"));
                break;
            case "fr_CA":
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("fr"));
                break;
            case "en":
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("en-US"));
                break;
            default:
                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale(languageCode));
                break;
        }
    }

    /**
     * Logs one named analytics event for each listed code; an unlisted code logs nothing.
     */
    private void trackLanguageChange(BaseActivity activity, String languageCode) {
        switch (languageCode) {
            case "en":
                activity.getAnalytics().trackMixpanelEvent("Language Change - English USA", null);
                break;
            case "en_CA":
                activity.getAnalytics().trackMixpanelEvent("Language Change - English Canada", null);
                break;
            case "en_GB":
                activity.getAnalytics().trackMixpanelEvent("Language Change - English UK", null);
                break;
            case "fr":
                activity.getAnalytics().trackMixpanelEvent("Language Change - French", null);
                break;
            case "de":
                activity.getAnalytics().trackMixpanelEvent("Language Change - German", null);
                break;
            case "it":
                activity.getAnalytics().trackMixpanelEvent("Language Change - Italian", null);
                break;
            case "fr_CA":
                activity.getAnalytics().trackMixpanelEvent("Language Change - French Canada", null);
                break;
            case "es":
                activity.getAnalytics().trackMixpanelEvent("Language Change - Espanol", null);
                break;
            case "es_419":
                activity.getAnalytics().trackMixpanelEvent("Language Change - Latin America", null);
                break;
            case "pt_PT":
                activity.getAnalytics().trackMixpanelEvent("Language Change - Portuguese", null);
                break;
            case "sr":
                activity.getAnalytics().trackMixpanelEvent("Language Change - Serbian", null);
                break;
        }
    }

    /**
     * Scans every LanguageModel value for an exact match. languageCode must be non-null, since
     * equals is called on it.
     */
    private boolean checkIfLanguageExist(String languageCode) {
        for (LanguageModel model : LanguageModel.values()) {
            if (languageCode.equals(model.getLanguageCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // Server errors show as a long snackbar.
        showSnackMessage(message, Snackbar.LENGTH_LONG);
    }

    @Override
    public Context context() {
        // Returns the host activity, which is null once the fragment is detached; the presenter's
        // error path checks this before touching the UI.
        return getLifecycleActivity();
    }

    @Override
    public void languageUpdated(UserQuery userQuery) {
        // Success closes the screen with RESULT_OK so the activity that started it for a result
        // knows the language changed. Nothing happens if the fragment is no longer attached.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().setResult(Activity.RESULT_OK);
            getLifecycleActivity().finish();
        }
    }
}
