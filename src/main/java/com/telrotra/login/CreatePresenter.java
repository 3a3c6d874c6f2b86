/*
 * Runs the phone verification and sign-up screens. It validates typed phone numbers as the user
 * types, creates users, and logs in through whichever flow was saved in preferences. It also
 * verifies phone codes and resends them. Each action checks that a view is attached, shows
 * loading, and runs a use case with a private observer that hides loading and reports the result
 * or a mapped error to the view. The phone observer and the `phoneNumberValid` flag exist only
 * while the phone layout is attached. `detachView` disposes the observer and clears every use
 * case.
 */
package com.telrotra.login;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Response;

@PerActivity
public class CreatePresenter extends BasePresenter<VerifyContract.View> implements VerifyContract.CreatePresenter {

    private final CreateUser createUserUseCase;
    private final LoginUser loginUserUseCase;
    private final VerifyPhoneNumber verifyPhoneNumberUseCase;
    private final ResendPhoneNumber resendPhoneNumberUseCase;
    private final LoginUserWithFirebaseAuth loginUserWithFirebaseAuth;
    private final UserPreferencesHelper preferencesHelper;

    /**
     * Written only by the phone observer and read by `isPhoneNumberValid`. It stays false until
     * the first phone text emission.
     */
    private boolean phoneNumberValid = false;

    /**
     * Log tag used by `LoginUserObserver` when it logs the social account name.
     */
    private static final String TAG = "SocialSignUpPresenter";

    /**
     * Created only for the phone layout fragment, so it stays null for other layouts and
     * `detachView` must check it before disposing.
     */
    private DefaultObserver<CharSequence> phoneNumberObserver;

    @Inject
    CreatePresenter(CreateUser createUserUseCase, LoginUser loginUserUseCase, VerifyPhoneNumber verifyPhoneNumberUseCase, ResendPhoneNumber resendPhoneNumberUseCase, LoginUserWithFirebaseAuth loginUserWithFirebaseAuth, UserPreferencesHelper preferencesHelper) {
        this.createUserUseCase = createUserUseCase;
        this.loginUserUseCase = loginUserUseCase;
        this.verifyPhoneNumberUseCase = verifyPhoneNumberUseCase;
        this.resendPhoneNumberUseCase = resendPhoneNumberUseCase;
        this.loginUserWithFirebaseAuth = loginUserWithFirebaseAuth;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void attachView(VerifyContract.View view) {
        super.attachView(view);
        // Only the phone layout gets live validation; other fragment types attach with no
        // subscription.
        if ("VERIFY_PHONE_LAYOUT".equals(view().fragmentType())) {
            phoneNumberObserver = new DefaultObserver<CharSequence>() {
                @Override
                public void onSuccess(CharSequence charSequence) {
                    // Both conditions must hold. For example, "123456" has 6 characters and is
                    // rejected even if the utility accepts it, while an accepted 8-character
                    // "+1234567" enables the button.
                    phoneNumberValid = VerificationUtils.isPhoneNumberValid(charSequence.toString()) && charSequence.length() > 6;
                    view().enableNextButton(phoneNumberValid);
                }
            };
            // Every text change re-evaluates validity and toggles the next button.
            view().phoneNumberChanges().subscribe(phoneNumberObserver);
        }
    }

    @Override
    public void detachView() {
        super.detachView();

        if (phoneNumberObserver != null) {
            phoneNumberObserver.dispose();
            // Nulled so a later detach, or an attach for a non-phone layout, does not dispose the
            // same observer again.
            phoneNumberObserver = null;
        }

        // All five use cases are cleared on every detach, whichever of them ran during this
        // attachment.
        this.createUserUseCase.clear();
        this.loginUserUseCase.clear();
        this.verifyPhoneNumberUseCase.clear();
        this.resendPhoneNumberUseCase.clear();
        this.loginUserWithFirebaseAuth.clear();
    }

    boolean isPhoneNumberValid() {
        return phoneNumberValid;
    }

    @Override
    public void createUser(User user) {
        // Must come first, since every step after it calls `view()`.
        checkViewAttached();
        view().showLoading();
        // A user missing an email or phone is rejected locally with `signUpError`, and no request
        // is sent.
        if (user.getEmail() == null || user.getEmail() == null || user.getPhone() == null) {
            view().signUpError();
        } else {
            CreateUserObserver observer = new CreateUserObserver();
            // The observer keeps the `User` so its success handler can read the email back through
            // `getRequest`.
            observer.setRequest(user);
            createUserUseCase.execute(user, observer);
        }
    }

    @Override
    public void loginUser() {
        checkViewAttached();
        view().showLoading();

        // Every saved registration value is read up front, but each flow uses only the ones it
        // needs.
        String email = preferencesHelper.getRegisterEmail();
        String password = preferencesHelper.getRegisterPassword();
        String facebookToken = preferencesHelper.getRegisterFacebookToken();
        String googleToken = preferencesHelper.getRegisterGoogleToken();
        LoginUserObserver observer = new LoginUserObserver();
        String flow = preferencesHelper.getRegisterFlow();

        // A null flow means email and password login. `EmailPresenter` resets the flow to null
        // whenever it checks an email.
        if (flow == null) {
            User user = new User(email, password);
            loginUserUseCase.execute(user, observer);
        } else {
            if (flow.equals(SocialAccount.FACEBOOK.name())) {
                // Storing the account lets the success handler tell social and skip logins apart
                // from a plain login, whose request stays null.
                observer.setRequest(SocialAccount.FACEBOOK);
                User user = new User(SocialAccount.FACEBOOK, facebookToken, email);
                loginUserUseCase.execute(user, observer);
            } else if (flow.equals(SocialAccount.GOOGLE.name())) {
                observer.setRequest(SocialAccount.GOOGLE);
                User user = new User(SocialAccount.GOOGLE, googleToken, email);
                loginUserUseCase.execute(user, observer);
            } else if (flow.equals(SocialAccount.SKIP.name())) {
                observer.setRequest(SocialAccount.SKIP);
                String skiptoken = preferencesHelper.getRegisterSkipToken();
                loginUserWithFirebaseAuth.execute(skiptoken, observer);
            }
        }
    }

    @Override
    public void verifyPhoneNumber(String code) {
        checkViewAttached();
        view().showLoading();
        // The code is passed through unchanged; `VerifyPhoneObserver` only logs the response.
        this.verifyPhoneNumberUseCase.execute(code, new VerifyPhoneObserver());
    }

    @Override
    public void resendPhoneNumber(UserPhone userPhone) {
        checkViewAttached();
        view().showLoading();
        this.resendPhoneNumberUseCase.execute(userPhone, new ResendPhoneObserver());
    }

    /**
     * Handles account creation. Success gives the view the requested email plus the temporary id
     * from the response body.
     */
    private class CreateUserObserver extends DefaultObserver<Response<UserCreatedResponse>> {

        @Override
        protected void onSuccess(Response<UserCreatedResponse> o) {
            view().hideLoading();
            // Depends on `createUser` having set the `User` as the request; the cast fails on any
            // other request type.
            view().userCreated(((User) getRequest()).getEmail(), o.body().getResult().getTemporaryId());
        }

        @Override
        public void onError(Throwable e) {
            view().hideLoading();
            // The throwable is cast to `Exception` and mapped to a readable message through
            // `ErrorMessageFactory.getMessage`.
            view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
        }
    }

    /**
     * Shared by every login flow, including the skip flow, which runs through a different use
     * case.
     */
    private class LoginUserObserver extends DefaultObserver<Response<JsonObject>> {

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            view().hideLoading();
            view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
        }

        @Override
        public void onSuccess(Response<JsonObject> response) {
            view().hideLoading();
            // Non-null only for social and skip flows, where the account name is logged under
            // `TAG`.
            if (getRequest() != null) {
                SocialAccount account = (SocialAccount) getRequest();
                Map<String, String> params = new HashMap<>();
                params.put("account", account.name().toLowerCase());
                LogUtils.debugLog(TAG, account.name());
            }

            // Take error body and parse data.
            MessageError messageError = null;
            try {
                // Expects an error body of JSON with "key" and "message". Any read or parse
                // failure is caught and leaves `messageError` null.
                if (response.errorBody() != null) {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    String key = jObjError.getString("key");
                    String message = jObjError.getString("message");
                    messageError = new MessageError(key, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A token is taken from the body's "token" field, saved as the access token, then
            // handed to the view.
            if (response.isSuccessful() && response.body() != null) {
                if (getRequest() != null) {
                    SocialAccount account = (SocialAccount) getRequest();
                    SocialAccount.SKIP.name().equals(account.name());
                }
                preferencesHelper.saveAccessToken(response.body().get("token").getAsString());
                // Loading is shown again after being hidden above, so the indicator stays up while
                // the view continues with the token.
                view().showLoading();
                view().userLoggedIn(response.body().get("token").getAsString());
            } else {
                // Without a usable body, the server's parsed message is shown if there is one;
                // otherwise the offline string is shown.
                if (messageError != null) {
                    view().showError(messageError.getMessage());
                } else {
                    view().showError(view().context().getString(R.string.offline));
                }
            }
        }
    }

    /**
     * On success it only hides loading and logs the status message, code and body; the view is not
     * told anything else.
     */
    private class VerifyPhoneObserver extends DefaultObserver<Response<JsonObject>> {
        @Override
        public void onError(Throwable e) {
            view().hideLoading();
            view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
        }

        @Override
        public void onSuccess(Response<JsonObject> response) {
            view().hideLoading();
            LogUtils.debugLog("", response.message() + " " + response.code() + " " + response.body());
        }
    }

    /**
     * On success it hides loading and tells the view the code was resent.
     */
    private class ResendPhoneObserver extends DefaultObserver<Response<JsonObject>> {
        @Override
        public void onError(Throwable e) {
            view().hideLoading();
            view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
        }

        @Override
        public void onSuccess(Response<JsonObject> response) {
            view().hideLoading();
            view().phoneNumberResent();
        }
    }
}
