package com.telrotra.login;

import io.reactivex.Observable;

/**
 * Groups the view and presenter contracts for the verify and create screens. The nested interfaces
 * are package-private, so implementations must sit in com.telrotra.login.
 */
public class VerifyContract {

    interface View extends BaseView {
        void enableNextButton(boolean valid);

        Observable<CharSequence> tempCodeChanges();

        Observable<CharSequence> phoneNumberChanges();

        String fragmentType();

        void userCreated(String email, String tempCode);

        void phoneNumberResent();

        void userValid();

        void userLoggedIn(String authToken);

        void signUpError();
    }

    interface VerifyPresenter {
        void reverifyUser(String s, String tempId);

        void resendPhoneCode();

        void verifyPhoneNumber(String phone);
    }

    interface CreatePresenter {

        void createUser(User userToCreate);

        void resendPhoneNumber(UserPhone phone);

        void verifyPhoneNumber(String tempId);

        void loginUser();
    }
}
