/*
 * Sends a new language to the server for the attached language view. updateLanguage shows loading,
 * wraps the code as the LANGUAGE user property and runs UpdateUser with an inner observer. The
 * observer hides loading and then either passes the updated user to languageUpdated or turns the
 * error into a message. detachView also clears the use case.
 */
package com.telrotra.profile.presentation.profile;

import com.telrotra.profile.common.di.scopes.PerActivity;
import com.telrotra.profile.common.exception.DefaultErrorBundle;
import com.telrotra.profile.common.exception.ErrorMessageFactory;
import com.telrotra.profile.data.entity.user.ProfileInfo;
import com.telrotra.profile.data.entity.user.UserProperty;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.domain.interactor.DefaultObserver;
import com.telrotra.profile.domain.interactor.user.UpdateUser;
import com.telrotra.profile.presentation.base.BasePresenter;

import javax.inject.Inject;

@PerActivity
public class LanguagePresenter extends BasePresenter<SettingsContract.LanguageView> implements SettingsContract.LanguagePresenter {

    private final UpdateUser updateUserUseCase;

    @Inject
    LanguagePresenter(UpdateUser updateUserUseCase) {
        this.updateUserUseCase = updateUserUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        updateUserUseCase.clear();
    }

    @Override
    public void updateLanguage(String language) {
        // Checks that a view is attached before view() is used.
        super.checkViewAttached();
        view().showLoading();

        // Only the language property is sent, paired with the code the fragment chose, such as
        // "es_XL".
        final ProfileInfo profileInfo = ProfileInfo.create(language, UserProperty.LANGUAGE);
        updateUserUseCase.execute(profileInfo, new UpdateLanguageObserver());
    }

    private class UpdateLanguageObserver extends DefaultObserver<UserQuery> {
        @Override
        public void onSuccess(UserQuery updated) {
            view().hideLoading();
            view().languageUpdated(updated);
        }

        @Override
        public void onError(Throwable e) {
            // A null context means the fragment has been detached, so the error is dropped without
            // touching the UI.
            if (view().context() == null) return;

            view().hideLoading();
            // The error is wrapped in a DefaultErrorBundle, and ErrorMessageFactory turns its
            // exception into text using the view's context.
            view().showError(ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException()));
        }
    }

}
