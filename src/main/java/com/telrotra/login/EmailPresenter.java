/*
 * Validates the typed email and asks the server whether that email already has an account. Live
 * email changes update `emailValid` and the view's next button and error display.
 * `checkIfUserExists` runs `CheckUser`, and its observer stores the returned id and resets the
 * register flow before telling the view which branch to take.
 */
package com.telrotra.login;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import retrofit2.Response;

@PerActivity
public class EmailPresenter extends BasePresenter<SignUpContract.View> implements SignUpContract.EmailPresenter {

    private final CheckUser checkUserUseCase;
    private final UserPreferencesHelper preferencesHelper;
    /**
     * Starts true, so `checkEmail` passes until the first email emission says otherwise.
     */
    private boolean emailValid = true;
    private DefaultObserver<CharSequence> emailObserver;

    @Inject
    EmailPresenter(CheckUser checkUser, UserPreferencesHelper preferencesHelper) {
        this.checkUserUseCase = checkUser;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void attachView(SignUpContract.View view) {
        super.attachView(view);
        // The previous subscription is disposed so that re-attaching does not leave two observers
        // updating the view.
        if (emailObserver != null) {
            emailObserver.dispose();
        }
        view().emailChanges().subscribe(emailObserver = new DefaultObserver<CharSequence>() {
            @Override
            public void onSuccess(CharSequence s) {
                emailValid = VerificationUtils.isEmailValid(String.valueOf(s));
                view().enableNextButton(emailValid);
                view().handleEmailError(!emailValid);
            }
        });
    }

    @Override
    public boolean checkEmail() {
        checkViewAttached();
        // Turns error display on first, so an invalid email shows its error even if nothing has
        // been typed since attaching.
        view().enableEmailError(true);
        view().handleEmailError(!emailValid);
        return emailValid;
    }

    private class CheckIfUserExistsObserver extends DefaultObserver<Response<JsonObject>> {

        @Override
        public void onError(Throwable e) {
            // Each callback checks for a null view, so a result that arrives with no view is
            // dropped.
            if (view() != null) {
                view().hideLoading();
                view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
            }
        }

        @Override
        public void onSuccess(Response<JsonObject> response) {
            if (view() != null) {
                view().hideLoading();
                if (response.body() != null) {
                    boolean exists = response.body().get("exists").getAsBoolean();

                    // Get returned ID and store
                    JsonElement id = response.body().get("id");

                    // A missing id is saved as null, so an id from an earlier check is not carried
                    // into this registration.
                    if (id != null) {
                        preferencesHelper.saveRegisterTempId(id.getAsString());
                    } else {
                        preferencesHelper.saveRegisterTempId(null);
                    }

                    // Clearing the flow makes `CreatePresenter.loginUser` use plain email and
                    // password login.
                    preferencesHelper.setRegisterFlow(null);

                    if (exists) {
                        view().userExists();
                        LogUtils.debugLog("User", "User exists, go to login.");
                    } else {
                        view().userDoesNotExist();
                        LogUtils.debugLog("User", "User doesn't exists, continue with the registration.");
                    }
                } else {
                    // A response with no body is treated as a new user.
                    view().userDoesNotExist();
                }
            }
        }
    }

    @Override
    public void checkIfUserExists(String email) {
        checkViewAttached();
        view().showLoading();
        this.checkUserUseCase.execute(email, new CheckIfUserExistsObserver());
    }

    public boolean isEmailValid() {
        return emailValid;
    }
}
