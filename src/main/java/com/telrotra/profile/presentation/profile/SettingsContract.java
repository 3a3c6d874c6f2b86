/*
 * Declares the presenter and view interfaces for the settings screens: one pair for the profile
 * screen, one for language and one for terms. Each view extends BaseView, and the class is
 * package-private, so only this package uses them.
 */
package com.telrotra.profile.presentation.profile;

import android.graphics.Bitmap;
import android.net.Uri;

import com.telrotra.profile.data.entity.user.UserProperty;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.presentation.base.BaseView;

class SettingsContract {

    interface Presenter {
        void getUserDetails();
        void uploadProfileImage(Uri photo);
        /**
         * The new value is passed as a String together with a UserProperty naming which field of
         * the user it updates.
         */
        void updateUser(String value, UserProperty property);
        void deleteUser();
    }

    interface View extends BaseView {
        void updateUserSettings(UserQuery user, boolean isRetry);
        void updateUserImage(Bitmap profilePhoto);
        void userDeleted(UserQuery user);
    }

    interface LanguageView extends BaseView {
        void languageUpdated(UserQuery user);
    }

    interface LanguagePresenter {
        void updateLanguage(String language);
    }

    interface TermsView extends BaseView {
        void termsAccepted();
    }

    interface TermsPresenter {
        void updateTerms(String termsVersion);
    }
}
