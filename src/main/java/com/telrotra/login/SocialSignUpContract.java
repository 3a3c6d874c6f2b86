/*
 * Pairs the sign-up screen with its presenter: the presenter takes a Facebook or Google account
 * through the Presenter methods and reports the lookup outcome through View's four callbacks.
 */
package com.telrotra.login;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;

public class SocialSignUpContract {

    interface View extends BaseView {

        void userExists(SocialAccount socialAccount, boolean isVerified);
        void userNotFound();
        void userUnverified();
        void userLoggedIn(String token);
    }

    interface Presenter {

        void checkIfFacebookAccountExists(JSONObject user, AccessToken token);
        void checkIfGoogleAccountExists(GoogleSignInAccount account);
        void loginUser(SocialAccount socialAccount);
    }
}
