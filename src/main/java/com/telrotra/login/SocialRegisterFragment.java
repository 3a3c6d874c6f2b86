/*
 * Registration screen offering Facebook and Google sign-up. A button click starts a login through
 * SocialAccountHelper, activity results are forwarded back to the helper, and the helper's
 * listener callbacks hand the account to SocialSignUpPresenter. The presenter answers through
 * userExists, userNotFound, userUnverified and userLoggedIn, which lead to RegisterActivity
 * screens or messages. Injection must happen before inflateView and onCreateView, since both read
 * injected fields. The layout and button texts depend on whether LoginSetup reports the RIDE or
 * the LIVE login type.
 */
package com.telrotra.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.telrotra.login.sdk.LoginSetup;

import javax.inject.Inject;

import org.json.JSONObject;

public class SocialRegisterFragment extends ViewPagerFragment implements SocialSignUpContract.View,
                                                                         SocialAccountHelper.SocialAccountSignInListener {

    private static final String ARG_POSITION = "ARG_POSITION";

    @BindView(R2.id.view_google)
    LinearLayout googleView;

    @BindView(R2.id.txt_facebook)
    TextView txtFacebook;

    @BindView(R2.id.txt_google)
    TextView txtGoogle;

    @BindView(R2.id.txt_terms)
    TextView txtTerms;

    @Inject
    SocialSignUpPresenter presenter;

    @Inject
    SocialAccountHelper socialAccountHelper;

    @Inject
    LoginSetup loginSetup;

    public SocialRegisterFragment() {

    }

    /**
     * The position stored here is later written onto the inflated view as its tag in inflateView.
     */
    public static SocialRegisterFragment newInstance(int position) {

        SocialRegisterFragment fragment = new SocialRegisterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection goes through the host activity's subcomponent, so the host must be a
        // RegisterActivity; onAttach may already have injected, and this call sets the fields
        // again.
        if (getActivity() != null) {
            ((RegisterActivity) getActivity())
                    .getCoreSubcomponent()
                    .inject(this);
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // RIDE gets the ride layout; any other login type, LIVE included, gets the live layout.
        if (loginSetup.getLoginType() == LoginType.RIDE) {
            view = bindLayout(inflater, R.layout.fragment_register_social_ride, container, false);
        } else {
            view = bindLayout(inflater, R.layout.fragment_register_social_live, container, false);
        }

        if (getArguments() != null) {
            // The tag is the Integer position; a fragment created without arguments leaves its
            // view untagged.
            view.setTag(getArguments().getInt(ARG_POSITION));
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The presenter is attached and the fragment registered as the helper's listener before
        // inflation, so callbacks can arrive as soon as a login starts; detachView in
        // onDestroyView is the matching step.
        presenter.attachView(this);

        socialAccountHelper.setSignInListener(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only LIVE rewrites the button texts and terms line; RIDE keeps the texts from its
        // layout.
        if (loginSetup.getLoginType() == LoginType.LIVE) {
            setupLiveFlowViews();
        }
    }

    @Override
    public void onHuaweiDevice() {
        // The presenter calls this on devices where Google sign-in is hidden; only the Google
        // container is removed.
        googleView.setVisibility(View.GONE);
    }

    @Override
    public void hideRetry() {
        //nothing to do
    }

    @Override
    public void showRetry() {
        //nothing to do
    }

    @Override
    public void update() {
        if (getActivity() != null)
            UiUtils.hideSoftKeyboard(getActivity());
    }

    @OnClick(R2.id.view_facebook)
    void OnFacebookLoginClicked() {
        socialAccountHelper.loginWithFacebook(getActivity());
    }

    @OnClick(R2.id.view_google)
    void OnGoogleLoginClicked() {
        socialAccountHelper.loginWithGoogle(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both resolvers receive every result, and each ignores results that are not its own, so
        // the order between them does not matter.
        socialAccountHelper.resolveFacebookResult(requestCode, resultCode, data);
        socialAccountHelper.resolveGoogleResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void userExists(SocialAccount socialAccount, boolean isVerified) {
        ((RegisterActivity) getActivity()).getUserPreferencesHelper().setRegisterFlow(socialAccount.name());
        if (isVerified) {
            // A verified user is logged in straight away; the presenter reports success through
            // userLoggedIn.
            presenter.loginUser(socialAccount);
        } else if (getActivity() != null) {
            ((RegisterActivity) getActivity()).navigateToPhoneScreen();
        }
    }

    @Override
    public void userNotFound() {
        showSnackMessage(getString(R.string.not_found), MessageBar.WARNING, MessageBar.LENGTH_MEDIUM);
    }

    @Override
    public void userUnverified() {
        if (getActivity() != null)
            ((RegisterActivity) getActivity()).navigateToAuthPhoneScreen();
    }

    @Override
    public void userLoggedIn(String apiKey) {
        // Hands the returned API key to RegisterActivity as the screen's result.
        if (getActivity() != null)
            ((RegisterActivity) getActivity()).returnResultToCaller(apiKey);
    }

    @Override
    public void onFacebookSuccess(JSONObject user, AccessToken token) {
        // Logging out of Facebook right after the profile arrives makes the next button press
        // start a fresh login, while the token already received is still passed on.
        LoginManager.getInstance().logOut();
        presenter.checkIfFacebookAccountExists(user, token);
    }

    @Override
    public void onGoogleSuccess(GoogleSignInAccount account) {
        presenter.checkIfGoogleAccountExists(account);
    }

    @Override
    public void onFacebookFail(FacebookException error) {
        showError(error.getMessage());
    }

    @Override
    public void onGoogleFail(ApiException error) {
        showError(error.getMessage());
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
    public void showError(String message) {
        showSnackMessage(message, MessageBar.WARNING, MessageBar.LENGTH_MEDIUM);
    }

    @Override
    public Context context() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void setupLiveFlowViews() {
        // The Facebook and Google texts are changed only when both views are bound.
        if (null != txtFacebook && null != txtGoogle) {
            txtFacebook.setText(getString(R.string.sign_in_continue_with, getString(R.string.facebook)));
            txtGoogle.setText(getString(R.string.sign_in_continue_with, getString(R.string.google)));
        }

        String privacyStr = getString(R.string.privacyPolicy);
        String termsStr = getString(R.string.termsConditions);
        // The holder string is formatted with both labels, and each label is then made clickable
        // where it appears inside the full string.
        String completeString = getString(R.string.welcome_screen_terms_holder, privacyStr, termsStr);
        SpannableString completeSpannableString = new SpannableString(completeString);
        UiUtils.addClickablePartWithCustomFont(getContext(), completeSpannableString, privacyStr, "https://brand.example/privacy-policy?nav=false");
        UiUtils.addClickablePartWithCustomFont(getContext(), completeSpannableString, termsStr, "https://brand.example/terms-of-service?nav=false");
        txtTerms.setText(completeSpannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach when the core subcomponent is available; onCreate injects
        // again through the activity.
        if (getCoreSubcomponent() != null) {
            getCoreSubcomponent().inject(this);
        }
        super.onAttach(context);
    }
}
