/*
 * Drives the login form. The email and password text streams of the attached view are combined
 * into a validity flag that enables the next button and shows or hides field errors. loginUser
 * reads the field values, saves them to preferences and runs the LoginUser use case with
 * LoginUserObserver. That observer turns each outcome into a view call: a token for success, or a
 * reverification, an unverified user or an error message for failure. The two validity flags are
 * written by the combining function and read by checkFields. The view must be attached before
 * checkValidityLogin or loginUser, since both read their input from it.
 */
package com.telrotra.login;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.telrotra.login.network.APIService;
import com.telrotra.login.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

@PerActivity
public class LoginPresenter extends BasePresenter<SignUpContract.View> implements SignUpContract.LoginPresenter {
    private final LoginUser loginUserUseCase;
    private final UserPreferencesHelper preferencesHelper;

    /**
     * Both flags start true, so checkFields reports valid fields until the combined stream has
     * emitted at least once.
     */
    private boolean emailValid = true, passValid = true;
    /**
     * Kept so that a repeated attachView can dispose the old subscription before subscribing
     * again.
     */
    private Disposable validityDisposable;

    @Inject
    LoginPresenter(LoginUser loginUserUseCase, UserPreferencesHelper preferencesHelper) {
        this.loginUserUseCase = loginUserUseCase;
        this.preferencesHelper = preferencesHelper;
    }


    @Override
    public void attachView(SignUpContract.View view) {
        super.attachView(view);
        // Without this, attaching a new view would leave the earlier subscription running as well,
        // and both would update the form.
        if (validityDisposable != null) {
            validityDisposable.dispose();
        }
        checkValidityLogin()
                .doOnSubscribe(d -> validityDisposable = d)
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Each emission both enables or disables the button and refreshes the two
                        // error states, from the flags that the combining function has just set.
                        view().enableNextButton(aBoolean);
                        view().handleEmailError(!emailValid);
                        view().handlePasswordError(!passValid);
                    }
                });
    }

    @Override
    public Observable<Boolean> checkValidityLogin() {
        checkViewAttached();
        // combineLatest emits only once both fields have emitted, then on every change to either.
        // distinctUntilChanged drops repeated results, but the combining function still runs first
        // and updates the flags on every keystroke. For example, typing further characters into an
        // already valid email, with a valid password, changes no button state, but the flags stay
        // current.
        return Observable
                .combineLatest(view().emailChanges(), view().passwordChanges(),
                        (charSequence, charSequence2) -> {
                            // The email must be non-empty and pass VerificationUtils. The password
                            // only has to be non-empty.
                            emailValid = !TextUtils.isEmpty(charSequence) && VerificationUtils.isEmailValid(charSequence.toString());
                            passValid = !TextUtils.isEmpty(charSequence2);
                            return emailValid && passValid;
                        })
                .distinctUntilChanged();
    }

    @Override
    public boolean checkFields() {
        checkViewAttached();
        view().enableEmailError(true);
        view().enablePasswordError(true);
        view().handleEmailError(!emailValid);
        view().handlePasswordError(!passValid);
        return emailValid && passValid;
    }

    @Override
    public void loginUser() {
        checkViewAttached();
        view().showLoading();
        // blockingFirst takes the first value each text stream emits on subscription. Both values
        // are trimmed, so surrounding spaces in the password are not sent.
        String email = view().emailChanges().blockingFirst().toString().trim();
        String password = view().passwordChanges().blockingFirst().toString().trim();
        User user = new User(email, password, "");

        // The credentials are saved before the request runs, so they are stored whatever the
        // outcome.
        preferencesHelper.saveRegisterEmail(email);
        preferencesHelper.saveRegisterPassword(password);
        loginUserUseCase.execute(user, new LoginUserObserver());

    }

    /**
     * Every callback first checks view() for null, because the response can arrive after the view
     * has detached.
     */
    private class LoginUserObserver extends DefaultObserver<Response<JsonObject>> {

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            if (LoginPresenter.this.view() != null) {
                LoginPresenter.this.view().hideLoading();
                String key = null;
                String errorMessage = null;
                // Errors other than HttpException skip body decoding, leave errorMessage null and
                // fall through to ErrorMessageFactory.
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    // A 400 response shows the invalidCode string and returns, so none of the key
                    // handling below runs for it.
                    if (httpException.code() == APIService.HTTP.ErrorCode.BAD_REQUEST) {
                        LoginPresenter.this.view().showError(LoginPresenter.this.view().context().getString(R.string.invalidCode));
                        return;
                    } else {
                        String errorBody = null;
                        try {
                            // An OkHttp error body can be read only once, so the string is kept in
                            // errorBody and reused by the second parse below.
                            errorBody = httpException.response().errorBody().string();
                            MessageWithPhoneAndUserIdError phoneError = APIService.Creator.gson.fromJson(errorBody, MessageWithPhoneAndUserIdError.class);
                            String tempKey = phoneError.getKey();
                            // A "reverify" key stores the temporary user id and phone for the next
                            // screen, then hands control to the view without showing an error.
                            if ("reverify".equalsIgnoreCase(tempKey)) {
                                preferencesHelper.saveRegisterTempId(phoneError.getUserId());
                                preferencesHelper.saveRegisterPhone(phoneError.getPhone());
                                LoginPresenter.this.view().userNeedsReverification();
                                return;
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        try {
                            // The key is looked up as a string resource name. If that lookup
                            // throws, the server's own message is used instead. If the parse
                            // itself fails, errorMessage stays null and the generic message is
                            // shown.
                            MessageError messageError = APIService.Creator.gson.fromJson(errorBody, MessageError.class);
                            key = messageError.getKey();
                            try {
                                errorMessage = AppUtils.getStringResourceByName(LoginPresenter.this.view().context(), key);
                            } catch (RuntimeException e1) {
                                errorMessage = messageError.getMessage();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                if (errorMessage != null) {
                    LoginPresenter.this.view().showError(errorMessage);
                } else {
                    LoginPresenter.this.view().showError(ErrorMessageFactory.getMessage(LoginPresenter.this.view().context(), new DefaultErrorBundle((Exception) e).getException()));
                }
                // key stays null for non-HTTP errors, and the 400 case has already returned. An
                // "unverified" key therefore comes only from a parsed error body: the error is
                // shown, the credentials are saved again and the view is told.
                if ("unverified".equalsIgnoreCase(key)) {
                    String email = view().emailChanges().blockingFirst().toString().trim();
                    String password = view().passwordChanges().blockingFirst().toString().trim();
                    preferencesHelper.saveRegisterEmail(email);
                    preferencesHelper.saveRegisterPassword(password);
                    LoginPresenter.this.view().userUnverified();
                }
            }
        }

        @Override
        public void onSuccess(Response<JsonObject> jsonObjectResponse) {
            // Non-2xx responses that are delivered as a Response also arrive here, so the body is
            // checked before any token is read.
            if (LoginPresenter.this.view() != null) {
                LoginPresenter.this.view().hideLoading();
                MessageError responseError = null;
                try {
                    // JSONObject.getString throws when "key" or "message" is missing. The catch
                    // then leaves responseError null, which leads to the offline message.
                    if (jsonObjectResponse.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(jsonObjectResponse.errorBody().string());
                        String key = jObjError.getString("key");
                        String message = jObjError.getString("message");
                        responseError = new MessageError(key, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObjectResponse.isSuccessful() && jsonObjectResponse.body() != null) {
                    // The "token" field is stored as the access token before the view is told, so
                    // it is already saved when the view acts on the login.
                    String token = jsonObjectResponse.body().get("token").getAsString();
                    preferencesHelper.saveAccessToken(token);
                    view().userLoggedIn(token);
                } else {
                    if (responseError != null) {
                        LoginPresenter.this.view().showError(responseError.getMessage());
                    } else {
                        LoginPresenter.this.view().showError(LoginPresenter.this.view().context().getString(R.string.offline));
                    }
                }
            }
        }
    }
}
