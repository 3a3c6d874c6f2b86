/*
 * Handles the terms screen. updateTerms sends the given id to the UpdateTerms use case as a JSON
 * object, and the nested observer turns the outcome into view calls. Loading is shown before the
 * request and hidden on success or error. A success calls termsAccepted; an error becomes a
 * message built from the view's context. Detaching the view clears the use case, so its
 * subscriptions end with the view.
 */
package com.telrotra.profile.presentation.profile;

import com.google.gson.JsonObject;
import com.telrotra.profile.common.di.scopes.PerActivity;
import com.telrotra.profile.common.exception.DefaultErrorBundle;
import com.telrotra.profile.common.exception.ErrorMessageFactory;
import com.telrotra.profile.domain.interactor.DefaultObserver;
import com.telrotra.profile.domain.interactor.user.UpdateTerms;
import com.telrotra.profile.presentation.base.BasePresenter;

import javax.inject.Inject;

import retrofit2.Response;

@PerActivity
public class TermsPresenter extends BasePresenter<SettingsContract.TermsView> implements SettingsContract.TermsPresenter {
    private final UpdateTerms updateTermsUseCase;

    @Inject
    TermsPresenter(UpdateTerms updateTermsUseCase) {
        this.updateTermsUseCase = updateTermsUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing after super.detachView stops pending callbacks for a view that is gone.
        this.updateTermsUseCase.clear();
    }

    @Override
    public void updateTerms(String updateTerms) {
        // The view must be attached before showLoading is called on it.
        checkViewAttached();
        view().showLoading();
        JsonObject params = new JsonObject();
        // The argument is sent under the key "id"; for example "42" becomes {"id":"42"}.
        params.addProperty("id", updateTerms);
        this.updateTermsUseCase.execute(params, new UpdateTermsObserver());
    }

    private class UpdateTermsObserver extends DefaultObserver<Response<JsonObject>> {

        @Override
        protected void onSuccess(Response<JsonObject> response) {
            // The request can finish after detach, so a null view means the result is dropped.
            if (view() == null) return;
            view().hideLoading();
            view().termsAccepted();
        }

        @Override
        public void onError(Throwable throwable) {
            if (view() == null) return;
            view().hideLoading();
            view().showError(ErrorMessageFactory.getMessage(view().context(),
                    new DefaultErrorBundle((Exception) throwable).getException()));
        }
    }
}
