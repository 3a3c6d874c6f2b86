/*
 * Holds a reference to one attached view between attachView and detachView, and offers helpers
 * that show errors on it. The error helpers do nothing when no view is attached, while
 * checkViewAttached throws instead.
 */
package com.telrotra.profile.presentation.base;

import com.telrotra.profile.common.exception.DefaultErrorBundle;
import com.telrotra.profile.common.exception.ErrorMessageFactory;

public class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V baseView;

    @Override
    public void attachView(V baseView) {
        this.baseView = baseView;
    }

    @Override
    public void detachView() {
        baseView = null;
    }

    private boolean isViewAttached() {
        return baseView != null;
    }

    /**
     * Returns null before attachView and after detachView.
     */
    public V view() {
        return baseView;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new BasePresenter.BaseViewNotAttachedException();
        }
    }

    public void showErrorMessage(Throwable e) {
        if (baseView == null) return;
        // e must be an Exception because of the cast. ErrorMessageFactory builds the message using
        // the view's context.
        String errorMessage = ErrorMessageFactory.getMessage(view().context(), new DefaultErrorBundle((Exception) e).getException());
        if (baseView != null) {
            baseView.showError(errorMessage);
        }
    }

    public void showCustomErrorMessage(String error) {
        if (baseView != null) {
            baseView.showError(error);
        }
    }

    private static class BaseViewNotAttachedException extends RuntimeException {
        private BaseViewNotAttachedException() {
            super("Please call Presenter.attachView(BaseView) before requesting data to the Presenter");
        }
    }
}
