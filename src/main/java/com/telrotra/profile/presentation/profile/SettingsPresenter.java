/*
 * Drives the settings screen by running four user use cases (photo upload, details fetch, update,
 * delete) and passing their results to the attached view. Each public action first checks that a
 * view is attached and shows loading. It then runs a use case with an inner observer, which hides
 * loading and either pushes the result to the view or shows an error message. A photo upload is
 * chained: its observer stores the returned Bitmap in profileImage and then runs the details fetch
 * in image mode, so the view receives both the new image and the refreshed settings.
 */
package com.telrotra.profile.presentation.profile;

import android.graphics.Bitmap;
import android.net.Uri;

import com.telrotra.profile.common.di.scopes.PerActivity;
import com.telrotra.profile.common.exception.DefaultErrorBundle;
import com.telrotra.profile.common.exception.ErrorMessageFactory;
import com.telrotra.profile.common.helpers.AnalyticsHelper;
import com.telrotra.profile.data.entity.user.ProfileInfo;
import com.telrotra.profile.data.entity.user.UserProperty;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.domain.interactor.DefaultObserver;
import com.telrotra.profile.domain.interactor.DefaultViewObserver;
import com.telrotra.profile.domain.interactor.user.DeleteUser;
import com.telrotra.profile.domain.interactor.user.UpdateUser;
import com.telrotra.profile.domain.interactor.user.UploadUserPhoto;
import com.telrotra.profile.domain.interactor.user.UserDetails;
import com.telrotra.profile.presentation.base.BasePresenter;
import com.telrotra.profile.presentation.base.BaseView;

import javax.inject.Inject;

import retrofit2.Response;

@PerActivity
public class SettingsPresenter extends BasePresenter<SettingsContract.View> implements SettingsContract.Presenter {

    private final UploadUserPhoto uploadUserPhotoUseCase;
    private final DeleteUser deleteUserUseCase;
    private final UpdateUser updateUserUseCase;
    private final UserDetails getUserDetailsUseCase;
    private final AnalyticsHelper analyticsHelper;

    /**
     * Written by UploadProfileImageObserver on success and read by UserDetailsObserver only when
     * withImage is true; it stays null until the first upload succeeds.
     */
    private Bitmap profileImage = null;

    @Inject
    SettingsPresenter(UploadUserPhoto uploadUserPhotoUseCase,
                      UserDetails getUserDetailsUseCase,
                      UpdateUser updateUserUseCase,
                      DeleteUser deleteUserUseCase,
                      AnalyticsHelper analyticsHelper) {

        this.uploadUserPhotoUseCase = uploadUserPhotoUseCase;
        this.updateUserUseCase = updateUserUseCase;
        this.getUserDetailsUseCase = getUserDetailsUseCase;
        this.deleteUserUseCase = deleteUserUseCase;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public void detachView() {
        // The view is detached before the use cases are cleared; the observers below null-check
        // view() for results that arrive after this point.
        super.detachView();
        uploadUserPhotoUseCase.clear();
        getUserDetailsUseCase.clear();
        updateUserUseCase.clear();
        deleteUserUseCase.clear();
    }

    @Override
    public void uploadProfileImage(Uri uri) {
        checkViewAttached();
        view().showLoading();
        uploadUserPhotoUseCase.execute(uri, new UploadProfileImageObserver());
    }

    @Override
    public void updateUser(String value, UserProperty property) {
        checkViewAttached();
        view().showLoading();

        // The property is given to the observer through setRequest before execute, so it is
        // already in place when a result comes back.
        ProfileInfo info = ProfileInfo.create(value, property);
        UserUpdatedObserver observer = new UserUpdatedObserver();
        observer.setRequest(property);
        updateUserUseCase.execute(info, observer);
    }

    @Override
    public void deleteUser() {
        checkViewAttached();
        view().showLoading();

        deleteUserUseCase.execute(new UserDeletedObserver());
    }

    @Override
    public void getUserDetails() {
        checkViewAttached();
        view().showLoading();
        // Passing false makes this a plain refresh: the view gets the settings with flag true and
        // no image update.
        getUserDetailsUseCase.execute(new UserDetailsObserver(false));
    }

    /**
     * Receives the whole Retrofit Response but passes only body() to the view; Retrofit returns a
     * null body for a non-2xx response.
     */
    private class UserDeletedObserver extends DefaultObserver<Response<UserQuery>> {

        @Override
        public void onSuccess(Response<UserQuery> response) {
            if (view() != null) {
                view().hideLoading();
                view().userDeleted(response.body());
            }
        }

        @Override
        public void onError(Throwable e) {
            if (view() != null) {
                view().hideLoading();
                view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
            }
        }
    }

    private class UserUpdatedObserver extends DefaultObserver<UserQuery> {

        @Override
        public void onSuccess(UserQuery userQuery) {
            if (view() != null) {
                view().hideLoading();
                view().updateUserSettings(userQuery, true);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (view() != null) {
                view().hideLoading();
                view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
            }
        }
    }

    /**
     * Unlike the other observers, this one hands the view to DefaultViewObserver through getView
     * and leaves all error handling to that base class.
     */
    private class UserDetailsObserver extends DefaultViewObserver<UserQuery> {

        private boolean withImage;

        UserDetailsObserver(boolean withImage) {
            this.withImage = withImage;
        }

        @Override
        public BaseView getView() {
            return view();
        }

        @Override
        public void onSuccess(UserQuery userQuery) {
            // The event is tracked only when the request tag equals "ID" and analyticsHelper is
            // set. The check runs before the view null-check, so the event is tracked even when no
            // view is attached.
            if (getRequest() != null && getRequest().equals("ID") && analyticsHelper != null) {
                analyticsHelper.trackMixpanelEvent("ID Verification Uploaded", null);
            }

            if (view() != null) {
                view().hideLoading();
                // After an upload, the image is pushed first and the settings follow with flag
                // false; a plain fetch skips the image and passes true.
                if (withImage) {
                    view().updateUserImage(profileImage);
                    view().updateUserSettings(userQuery, false);
                    return;
                }
                view().updateUserSettings(userQuery, true);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * On success this observer does not hide loading, so the spinner stays up until the chained
     * details fetch finishes.
     */
    private class UploadProfileImageObserver extends DefaultObserver<Bitmap> {

        @Override
        protected void onSuccess(Bitmap response) {
            profileImage = response;
            getUserDetailsUseCase.execute(new SettingsPresenter.UserDetailsObserver(true));
        }

        @Override
        public void onError(Throwable e) {
            view().hideLoading();
            view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
        }
    }

}
