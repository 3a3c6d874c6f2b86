/*
 * Wraps Facebook and Google sign-in behind one object. A screen starts a login with
 * loginWithFacebook or loginWithGoogle, forwards its activity results to resolveFacebookResult and
 * resolveGoogleResult, and gets the outcome through a single SocialAccountSignInListener. The
 * Facebook callback is registered once, at construction, on the shared LoginManager. A successful
 * Facebook login then fires a Graph "me" request, and that request's reply is what reaches the
 * listener. setSignInListener must be called before any result comes back, because the listener is
 * called directly on every success path and on most failure paths.
 */
package com.telrotra.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONObject;

@PerActivity
public class SocialAccountHelper {

    private static final String TAG = SocialAccountHelper.class.getSimpleName();
    private static final String DIVIDER = ",";

    /**
     * Read permissions asked of Facebook; "email" must be granted for the email field requested in
     * handleLogInResult to come back.
     */
    private static final String[] FACEBOOK_PERMISSIONS = {"public_profile", "email"};
    /**
     * Request code that tags the Google sign-in activity; resolveGoogleResult ignores any result
     * carrying a different code.
     */
    private static final int GOOGLE_SIGN_IN = 123;

    private Context context;
    private CallbackManager facebookManager;
    private GoogleSignInClient googleSignInClient;
    private SocialAccountHelper.SocialAccountSignInListener signInListener;

    /**
     * The CallbackManager made here is the one later fed by resolveFacebookResult, so it must stay
     * the same instance the callback was registered on.
     */
    @Inject
    SocialAccountHelper(Application context) {
        this.context = context;
        facebookManager = CallbackManager.Factory.create();
        configureFacebookClient(facebookManager);
        configureGoogleClient();
    }

    private void configureGoogleClient() {
        // Adds an ID token and the email address to the default sign-in data returned for the
        // chosen account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(context, gso);
    }

    public void loginWithFacebook(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(FACEBOOK_PERMISSIONS));
    }

    public void loginWithGoogle(Activity activity) {
        // Signing out first clears the previously chosen account, so the sign-in intent offers the
        // account choice again instead of silently reusing it.
        googleSignInClient.signOut();
        Intent signInIntent = googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
    }

    public void resolveFacebookResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on; the CallbackManager checks the request code itself and
        // ignores results that are not from a Facebook login.
        facebookManager.onActivityResult(requestCode, resultCode, data);
    }

    public void resolveGoogleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GOOGLE_SIGN_IN) {
            // Builds a task that is already finished from the returned intent, so
            // handleSignInResult can read it at once.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult with ApiException.class throws that exception directly when sign-in
            // failed, which sends control to the catch below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            signInListener.onGoogleSuccess(account);

        } catch (ApiException e) {
            LogUtils.debugLog(TAG, "signInResult:failed code=" + e.getStatusCode());
            // 12500: the sign-in attempt failed
            if (e.getStatusCode() == 12500) {
                signInListener.onGoogleFail(e);
            }
        }
    }

    private void configureFacebookClient(final CallbackManager facebookManager) {
        // The callback goes on the LoginManager singleton but is reached only through this
        // CallbackManager, which is why results must be routed via resolveFacebookResult.
        LoginManager.getInstance().registerCallback(facebookManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                handleLogInResult(loginResult);
            }

            @Override
            public void onCancel() {
                // Cancellation is only logged; the listener is not told.
                LogUtils.debugLog(TAG, "canceled");
            }

            @Override
            public void onError(FacebookException error) {
                signInListener.onFacebookFail(error);
                LogUtils.debugLog(TAG, error.getMessage());
            }
        });
    }

    private void handleLogInResult(LoginResult loginResult) {
        // The Graph reply is forwarded together with the login's own access token, so the listener
        // gets both the profile and the token.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (jsonObject, response) -> {
            signInListener.onFacebookSuccess(jsonObject, loginResult.getAccessToken());
        });

        Bundle parameters = new Bundle();
        // Builds the comma-joined field list, for example "email,id,first_name,last_name".
        parameters.putString("fields", Facebook.EMAIL + DIVIDER + Facebook.ID + DIVIDER + Facebook.FIRST_NAME + DIVIDER + Facebook.LAST_NAME);
        request.setParameters(parameters);
        // Runs in the background; onFacebookSuccess fires later, when the reply arrives.
        request.executeAsync();
    }

    public interface SocialAccountSignInListener {
        void onFacebookSuccess(JSONObject object, AccessToken token);

        void onGoogleSuccess(GoogleSignInAccount account);

        void onFacebookFail(FacebookException error);

        void onGoogleFail(ApiException error);
    }

    /**
     * Field names used in the Graph request, which also serve as keys for reading the returned
     * JSON object.
     */
    public class Facebook {
        public static final String EMAIL = "email";
        public static final String ID = "id";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";

    }

    public void setSignInListener(SocialAccountHelper.SocialAccountSignInListener signInListener) {
        this.signInListener = signInListener;
    }
}
