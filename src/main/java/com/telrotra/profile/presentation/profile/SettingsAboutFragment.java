/*
 * Builds the about screen. The base fragment calls inflateView, which sets the title, inflates the
 * layout through bindLayout and writes the version into txt_app_version.
 */
package com.telrotra.profile.presentation.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrotra.profile.R;
import com.telrotra.profile.presentation.base.BaseFragment;
import com.telrotra.profile.sdk.ProfileSDK;

/**
 * Shows the app's version, from ProfileSDK.appData (none without it).
 */
public class SettingsAboutFragment extends BaseFragment {

    public static SettingsAboutFragment newInstance() {
        return new SettingsAboutFragment();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragmentTitle(getString(R.string.about_app));
        View view = bindLayout(inflater, R.layout.fragment_settings_about, container, false);
        TextView version = view.findViewById(R.id.txt_app_version);
        // Without app data, the version field is set to empty text instead of keeping the layout's
        // text, and getAppVersion is not called on null.
        version.setText(ProfileSDK.appData != null ? ProfileSDK.appData.getAppVersion() : "");
        return view;
    }
}
