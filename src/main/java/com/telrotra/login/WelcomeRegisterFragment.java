/*
 * Builds the registration pager's root page and hands its two buttons' clicks to the hosting
 * RegisterActivity.
 */
package com.telrotra.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrotra.login.sdk.LoginSetup;

import javax.inject.Inject;

/**
 * The pager's root page: registration starts here, with email or with a social account.
 */
public class WelcomeRegisterFragment extends ViewPagerFragment {

    private static final String ARG_POSITION = "ARG_POSITION";

    @Inject
    LoginSetup loginSetup;

    public static WelcomeRegisterFragment newInstance(int position) {
        WelcomeRegisterFragment fragment = new WelcomeRegisterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects only when an activity is attached, and that activity must be a RegisterActivity
        // or the cast throws; with no activity, loginSetup stays null.
        if (getActivity() != null) ((RegisterActivity) getActivity()).getCoreSubcomponent().inject(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = bindLayout(inflater, R.layout.fragment_register_welcome, container, false);
        // Tags the view with the boxed position, so newInstance(0) gives tag 0; with no arguments
        // the view gets no tag.
        if (getArguments() != null) view.setTag(getArguments().getInt(ARG_POSITION));
        // The activity is looked up when the button is clicked, so a click after the page detaches
        // throws IllegalStateException.
        view.findViewById(R.id.btn_email).setOnClickListener(v -> ((RegisterActivity) requireActivity()).navigateToRegister());
        view.findViewById(R.id.btn_social).setOnClickListener(v -> ((RegisterActivity) requireActivity()).navigateToSocialLogIn());
        return view;
    }

    /**
     * A refresh leaves this page unchanged.
     */
    @Override
    public void update() {
    }
}
