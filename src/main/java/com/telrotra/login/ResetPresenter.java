/*
 * Presenter for the reset-password email page. While a view is attached it watches the view's
 * email text, re-validates it on each change and turns the next button and the email error on or
 * off. resetPassword submits the first email value through the ResetPassword use case. Its
 * observer hides the loading state and reports success, a bad-request error or a mapped failure.
 * detachView disposes the email watcher and clears the use case.
 */
package com.telrotra.login;

import com.google.gson.JsonObject;
import com.telrotra.login.network.APIService;

import javax.inject.Inject;

import retrofit2.Response;

@PerActivity
public class ResetPresenter extends BasePresenter<SignUpContract.View>
        implements SignUpContract.EmailPresenter {
    private final ResetPassword resetPasswordUseCase;
    /**
     * Starts true, so checkEmail before any text change reports the email as valid.
     */
    private boolean emailValid = true;
    private DefaultObserver<CharSequence> emailChangesObserver;

    @Inject
    ResetPresenter(ResetPassword resetPasswordUseCase) {
        this.resetPasswordUseCase = resetPasswordUseCase;
    }

    @Override
    public void attachView(SignUpContract.View view) {
        super.attachView(view);
        emailChangesObserver = new DefaultObserver<CharSequence>() {
            @Override
            public void onSuccess(CharSequence value) {
                emailValid = VerificationUtils.isEmailValid(String.valueOf(value));
                view().enableNextButton(emailValid);
                view().handleEmailError(!emailValid);
            }
        };
        // Each emitted value re-runs validation. An invalid address both disables next and shows
        // the email error.
        view().emailChanges().subscribe(emailChangesObserver);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (emailChangesObserver != null) {
            emailChangesObserver.dispose();
            emailChangesObserver = null;
        }
        // Clearing the use case on detach keeps a pending reset from calling back into a view that
        // has gone.
        resetPasswordUseCase.clear();
    }

    @Override
    public void checkIfUserExists(String email) {

    }

    @Override
    public boolean checkEmail() {
        checkViewAttached();
        view().enableEmailError(true);
        view().handleEmailError(!emailValid);
        return emailValid;
    }

    public void resetPassword() {
        checkViewAttached();
        view().showLoading();
        // blockingFirst blocks the calling thread until emailChanges emits and then takes that
        // first value.
        resetPasswordUseCase.execute(view().emailChanges().blockingFirst().toString(), new ResetPasswordObserver());
    }

    public boolean isEmailValid() {
        return emailValid;
    }

    private class ResetPasswordObserver extends DefaultObserver<Response<JsonObject>> {
        @Override
        public void onSuccess(Response<JsonObject> response) {
            view().hideLoading();
            if (response.isSuccessful()) {
                view().passwordReset();
            }
            // These checks are independent. A 400 response is not successful, so only the email
            // error shows. Other failing codes show nothing here.
            if (response.code() == APIService.HTTP.ErrorCode.BAD_REQUEST) {
                view().showError(view().context().getString(R.string.email_error));
            }
        }

        @Override
        public void onError(Throwable e) {
            view().hideLoading();
            // The Throwable is cast to Exception before being wrapped, and its message comes from
            // ErrorMessageFactory.
            view().showError(
                    ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
        }
    }
}
