/*
 * Drives the code-verification screen. On attach it watches the typed code and enables the next
 * button only when the code is four characters long. Verify, reverify and resend requests show a
 * loading state and run the VerifyPhone or ResendPhoneCode use case with an inner observer. The
 * observers hide the loading state and report success or errors back to the view, each first
 * checking that the view is still attached. detachView clears both use cases.
 */
package com.telrotra.login;

import com.google.gson.JsonObject;
import com.telrotra.login.network.APIService;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

@PerActivity
public class VerifyPresenter extends BasePresenter<VerifyContract.View>
        implements VerifyContract.VerifyPresenter {

    private final VerifyPhone verifyCodeUseCase;
    private final ResendPhoneCode resendPhoneCodeUseCase;
    private final UserPreferencesHelper preferencesHelper;
    /**
     * Updated by the code-change subscription and read through isTempCodeValid.
     */
    private boolean tempCodeValid = false;

    @Inject
    VerifyPresenter(VerifyPhone formValidateUseCase,
                    ResendPhoneCode resendPhoneCodeUseCase, UserPreferencesHelper preferencesHelper) {
        this.verifyCodeUseCase = formValidateUseCase;
        this.resendPhoneCodeUseCase = resendPhoneCodeUseCase;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void attachView(VerifyContract.View view) {
        super.attachView(view);

        // Only the two code-entry layouts subscribe to code changes; for other fragment types
        // tempCodeValid stays false.
        final String fragmentType = view().fragmentType();
        if ("VERIFY_CODE_LAYOUT".equals(fragmentType) || "RE_VERIFY_CODE_LAYOUT".equals(fragmentType)) {
            view().tempCodeChanges().subscribe(new DefaultObserver<CharSequence>() {
                @Override
                public void onSuccess(CharSequence text) {
                    // Text can arrive after detach, when view() is null.
                    if (view() == null) return;
                    // A code is valid at exactly four characters: "123" disables the button,
                    // "1234" enables it, and "12345" disables it again.
                    final boolean valid = text.length() == 4;
                    tempCodeValid = valid;
                    view().enableNextButton(valid);
                }
            });
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        verifyCodeUseCase.clear();
        resendPhoneCodeUseCase.clear();
    }

    boolean isTempCodeValid() {
        return tempCodeValid;
    }

    @Override
    public void verifyPhoneNumber(String s) {
        checkViewAttached();
        view().showLoading();
        // The temporary id comes from stored preferences, whereas reverifyUser takes it from the
        // caller.
        verifyCodeUseCase.execute(s, preferencesHelper.getPrefRegisterTempId(),
                new VerifyPhoneNumberObserver());
    }

    @Override
    public void reverifyUser(String s, String tempId) {
        checkViewAttached();
        view().showLoading();
        verifyCodeUseCase.execute(s, tempId, new VerifyPhoneNumberObserver());
    }

    @Override
    public void resendPhoneCode() {
        checkViewAttached();
        view().showLoading();
        resendPhoneCodeUseCase.execute(preferencesHelper.getPrefRegisterTempId(), new ResendCodeObserver());
    }

    private class VerifyPhoneNumberObserver extends DefaultObserver<Response<JsonObject>> {

        @Override
        public void onError(Throwable e) {
            if (view() == null) return;

            view().hideLoading();
            if (e instanceof HttpException) {
                // A BAD_REQUEST status is reported as an invalid code. Any other HTTP status, and
                // any non-HTTP failure, gets its message from ErrorMessageFactory.
                if (((HttpException) e).code() == APIService.HTTP.ErrorCode.BAD_REQUEST) {
                    view().showError(view().context().getString(R.string.invalidCode));
                } else {
                    view().showError(ErrorMessageFactory.getMessage(view().context(),
                            new DefaultErrorBundle((Exception) e).getException()));
                }
            } else {
                view().showError(ErrorMessageFactory.getMessage(view().context(),
                        new DefaultErrorBundle((Exception) e).getException()));
            }
        }

        @Override
        public void onSuccess(Response<JsonObject> objectResponse) {
            if (view() == null) return;
            view().hideLoading();
            // A successful response and a BAD_REQUEST code are checked separately. Any other
            // unsuccessful code only hides the loading state and shows no message.
            if (objectResponse.isSuccessful()) {
                view().userValid();
            }

            if (objectResponse.code() == APIService.HTTP.ErrorCode.BAD_REQUEST) {
                view().showError(view().context().getString(R.string.invalidCode));
            }
        }
    }

    private class ResendCodeObserver extends DefaultObserver<Response<JsonObject>> {
        @Override
        public void onSuccess(Response<JsonObject> objectResponse) {
            // The log call comes before the view check, so it still runs after detach.
            LogUtils.debugLog("", objectResponse.message() + " " + objectResponse.code() + " " + objectResponse.body());
            if (view() == null) return;
            view().hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            if (view() == null) return;
            view().hideLoading();
            view().showError(ErrorMessageFactory.getMessage(view().context(),
                    new DefaultErrorBundle((Exception) e).getException()));
        }
    }
}
