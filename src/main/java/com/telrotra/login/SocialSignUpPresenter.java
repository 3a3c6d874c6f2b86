/*
 * Runs social sign-in for a view in two steps: first it checks whether a Facebook or Google
 * account is already registered, then it logs the user in. The two check methods build a User from
 * the provider's data, look it up by email through the CheckUser use case, and attach the User to
 * a per-request observer. When the result arrives, that observer saves the registration data in
 * UserPreferencesHelper and tells the view whether the user exists. loginUser then builds its
 * request from the token and email those observers saved, so it only works after a check has
 * stored them. Every callback returns early once the view is detached.
 */
package com.telrotra.login;

import androidx.core.util.Pair;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

@PerActivity
public class SocialSignUpPresenter extends BasePresenter<SocialSignUpContract.View> implements SocialSignUpContract.Presenter {
    /**
     * Tag used by LoginUserObserver when it logs which social account was used.
     */
    private static final String TAG = SocialSignUpPresenter.class.getSimpleName();
    private final CheckUser checkUserUseCase;
    private final LoginUser loginUserUseCase;
    private final UserPreferencesHelper preferencesHelper;

    @Inject
    SocialSignUpPresenter(CheckUser checkUser, LoginUser loginUser, UserPreferencesHelper preferencesHelper) {
        this.checkUserUseCase = checkUser;
        this.loginUserUseCase = loginUser;
        this.preferencesHelper = preferencesHelper;
    }


    @Override
    public void checkIfFacebookAccountExists(final JSONObject graphUser, final AccessToken facebookToken) {
        // Nothing is started while no view is attached.
        if (view() == null) return;

        // A missing Graph user is reported to the view at once, without showing the loading
        // indicator.
        if (graphUser == null) {
            view().userNotFound();
        } else {
            view().showLoading();
            // A new observer is made for each request; setRequest keeps the User so onSuccess can
            // read it back with getRequest.
            CheckIfFacebookAccountExistsObserver observer = new CheckIfFacebookAccountExistsObserver();
            User user = new User();
            user.setFacebookToken(facebookToken.getToken());
            try {
                user.setFacebookId(graphUser.getString("id"));
                if(graphUser.has("email")){
                    user.setEmail(graphUser.getString("email"));
                }else {
                    user.setEmail(graphUser.getString("id")+"@facebookfix.com");
                }
                // getString throws JSONException when a key is absent; the catch then hides the
                // loading indicator and returns without starting the lookup or reporting an error.
                user.setFirstName(graphUser.getString("first_name"));
                user.setLastName(graphUser.getString("last_name"));
            } catch (JSONException err) {
                view().hideLoading();
                err.printStackTrace();
                return;
            }
            observer.setRequest(user);
            checkUserUseCase.execute(user.getEmail(), observer);
        }
    }

    @Override
    public void checkIfGoogleAccountExists(final GoogleSignInAccount account) {
        if (view() == null) return;

        view().showLoading();

        CheckIfGoogleAccountExistsObserver observer = new CheckIfGoogleAccountExistsObserver();
        User user = new User();
        // Stores the Google ID token, not an access token; the login step later sends it as the
        // Google credential.
        user.setGoogleToken(account.getIdToken());
        user.setEmail(account.getEmail());
        user.setFirstName(account.getGivenName());
        user.setLastName(account.getFamilyName());

        observer.setRequest(user);
        checkUserUseCase.execute(user.getEmail(), observer);

    }

    @Override
    public void loginUser(SocialAccount account) {
        if (view() == null) return;

        view().showLoading();
        LoginUserObserver observer = new LoginUserObserver();
        // Here the request is the SocialAccount enum value, not a User; LoginUserObserver casts it
        // back for logging.
        observer.setRequest(account);

        switch (account) {
            case FACEBOOK:
                // The token and email come from preferences written by the check observers, not
                // from the current call.
                loginUserUseCase.execute(
                        new User(SocialAccount.FACEBOOK,
                                preferencesHelper.getRegisterFacebookToken(),
                                preferencesHelper.getRegisterEmail()),
                        observer);
                break;
            case GOOGLE:
                loginUserUseCase.execute(
                        new User(SocialAccount.GOOGLE,
                                preferencesHelper.getRegisterGoogleToken(),
                                preferencesHelper.getRegisterEmail()),
                        observer);
                break;
        }
    }

    @Override
    public void detachView() {
        // Clears both use cases before detaching the view; the callbacks also check view() for
        // null in case a result still arrives.
        checkUserUseCase.clear();
        loginUserUseCase.clear();
        super.detachView();
    }

    /**
     * Handles the existence check for a Facebook user; the response body is expected to carry a
     * boolean "exists" and, optionally, an "id".
     */
    private class CheckIfFacebookAccountExistsObserver extends DefaultObserver<Response<JsonObject>> {

        @Override
        public void onSuccess(Response<JsonObject> value) {
            if (view() == null) return;
            view().hideLoading();

            if (value.body() != null) {
                boolean userExists = value.body().get("exists").getAsBoolean();
                // When the response has no "id", null is saved, which removes any temporary id
                // left over from an earlier attempt.
                JsonElement tempIdJson = value.body().get("id");
                if (tempIdJson != null) {
                    preferencesHelper.saveRegisterTempId(tempIdJson.getAsString());
                } else {
                    preferencesHelper.saveRegisterTempId(null);
                }

                User user = (User) getRequest();
                // With no User attached, nothing else is saved and the view gets only hideLoading.
                if (user == null) return;

                // The email is saved in both branches because loginUser reads it back.
                preferencesHelper.saveRegisterEmail(user.getEmail());

                // An existing user needs only the token for login; a new user also needs names and
                // the Facebook id to continue registering.
                if (userExists) {
                    preferencesHelper.saveRegisterFacebookToken(user.getFacebookToken());
                    view().userExists(SocialAccount.FACEBOOK, true);
                    LogUtils.debugLog("User", "User exists, try to login.");
                } else {
                    preferencesHelper.saveRegisterFirstName(user.getFirstName());
                    preferencesHelper.saveRegisterLastName(user.getLastName());
                    preferencesHelper.saveRegisterFacebookId(user.getFacebookId());
                    preferencesHelper.saveRegisterFacebookToken(user.getFacebookToken());
                    view().userExists(SocialAccount.FACEBOOK, false);
                    LogUtils.debugLog("User", "User doesn't exists, continue with the registration.");
                }
            } else {
                // A response without a body counts as "not registered", and nothing is saved.
                view().userExists(SocialAccount.FACEBOOK, false);
            }

        }

        @Override
        public void onError(Throwable e) {
            if (view() == null) return;

            view().hideLoading();
            // Turns the Throwable into a user-facing message through ErrorMessageFactory using the
            // view's context.
            view().showError(ErrorMessageFactory.getMessage(view().context(),
                    new DefaultErrorBundle((Exception) e).getException()));
        }
    }

    /**
     * Mirrors the Facebook observer, but it saves the Google token and has no provider id to
     * store.
     */
    private class CheckIfGoogleAccountExistsObserver extends DefaultObserver<Response<JsonObject>> {

        @Override
        public void onSuccess(Response<JsonObject> value) {
            if (view() == null) return;

            view().hideLoading();

            if (value.body() != null) {
                boolean userExists = value.body().get("exists").getAsBoolean();
                JsonElement tempIdJson = value.body().get("id");
                if (tempIdJson != null) {
                    preferencesHelper.saveRegisterTempId(tempIdJson.getAsString());
                } else {
                    preferencesHelper.saveRegisterTempId(null);
                }

                User user = (User) getRequest();
                if (user == null) return;
                preferencesHelper.saveRegisterEmail(user.getEmail());

                if (userExists) {
                    preferencesHelper.saveRegisterGoogleToken(user.getGoogleToken());
                    view().userExists(SocialAccount.GOOGLE, true);
                    LogUtils.debugLog("User", "User exists, try to login.");
                } else {
                    preferencesHelper.saveRegisterFirstName(user.getFirstName());
                    preferencesHelper.saveRegisterLastName(user.getLastName());
                    preferencesHelper.saveRegisterGoogleToken(user.getGoogleToken());
                    view().userExists(SocialAccount.GOOGLE, false);
                    LogUtils.debugLog("User", "User doesn't exists, continue with the registration.");
                }
            } else {
                view().userExists(SocialAccount.GOOGLE, false);
            }

        }

        @Override
        public void onError(Throwable e) {
            if (view() == null) return;

            view().hideLoading();
            view().showError(ErrorMessageFactory.getMessage(view().context(),
                    new DefaultErrorBundle((Exception) e).getException()));
        }
    }

    /**
     * Handles the result of the social login request.
     */
    private class LoginUserObserver extends DefaultObserver<Response<JsonObject>> {

        @Override
        public void onError(Throwable e) {
            if (view() == null) return;

            view().hideLoading();

            // The factory returns an error key and a message; the message is shown if present, and
            // the key "unverified" (in any case) also sends the view to its unverified-user path.
            Pair<String, String> messageError = ErrorMessageFactory.getKeyAndMessage(view().context(),
                    new DefaultErrorBundle((Exception) e).getException());
            String error = messageError.first;
            String message = messageError.second;

            if (message != null) {
                view().showError(message);
            }
            if ("unverified".equalsIgnoreCase(error)) {
                view().userUnverified();
            }

        }

        @Override
        public void onSuccess(Response<JsonObject> value) {
            if (view() == null) return;

            view().hideLoading();

            // Log the social account used to log in
            if (getRequest() != null) {
                // The request set in loginUser is the SocialAccount, so this cast matches it.
                SocialAccount account = (SocialAccount) getRequest();
                HashMap<String, String> params = new HashMap<>();
                params.put("account", account.name().toLowerCase());
                LogUtils.debugLog(TAG, account.name());
            }
            MessageError error = null;
            try {
                // For a non-2xx response Retrofit fills errorBody; a JSON body with "key" and
                // "message" becomes a MessageError, and any parse failure leaves error null.
                if (value.errorBody() != null) {
                    JSONObject json = new JSONObject(value.errorBody().string());
                    String key = json.getString("key");
                    String message = json.getString("message");
                    error = new MessageError(key, message);
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
            // A login succeeds only with a 2xx status and a body; its "token" is saved through
            // saveAccessToken, which also removes every stored registration field.
            if (value.isSuccessful() && value.body() != null) {
                String userToken = value.body().get("token").getAsString();
                preferencesHelper.saveAccessToken(userToken);
                view().userLoggedIn(value.body().get("token").getAsString());
            } else if (error != null) {
                view().showError(error.getMessage());
            } else {
                // When no readable server error exists, the generic offline string is shown.
                view().showError(view().context().getString(R.string.offline));
            }
        }
    }
}
