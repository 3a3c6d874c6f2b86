/*
 * Groups the contracts between the sign-up screens and their presenters. There are three presenter
 * interfaces, for the email, password and login steps, and one view interface that presenters
 * drive through input change streams, error toggles and navigation callbacks.
 */
package com.telrotra.login;

import io.reactivex.Observable;

public class SignUpContract {
    interface EmailPresenter {
        void checkIfUserExists(String email);
        boolean checkEmail();
    }

    interface PassPresenter {
        boolean checkPassword();
        Observable<Boolean> isValidPassword();
    }
    interface LoginPresenter {
        void loginUser();
        boolean checkFields();
        Observable<Boolean> checkValidityLogin();
    }

    /**
     * SignUpFragment implements this. Each user* callback and passwordReset triggers a screen
     * change through the host activity, and the three change streams are what presenters observe.
     */
    interface View extends BaseView {
        Observable<CharSequence> emailChanges();
        Observable<CharSequence> passwordChanges();
        Observable<CharSequence> confirmChanges();
        void enableEmailError(boolean status);
        void enablePasswordError(boolean status);
        void enableNextButton(boolean status);
        void userLoggedIn(String message);
        void userExists();
        void userDoesNotExist();
        void userUnverified();
        void userNeedsReverification();
        void handleEmailError(boolean isError);
        void handlePasswordError(boolean isError);
        void handleConfirmError(boolean isError);
        void passwordReset();
    }
}
