/*
 * Holds a presenter's link to its view: attachView stores it and detachView clears it. The error
 * helpers forward messages only while a view is set, so calls made after detach are dropped
 * silently. checkViewAttached is the strict alternative that throws instead.
 */
package com.telrotra.login;

public class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V baseView;

    @Override
    public void attachView(V view) {
        this.baseView = view;
    }

    @Override
    public void detachView() {
        this.baseView = null;
    }

    private boolean isViewAttached() {
        return baseView != null;
    }

    public V view() {
        return baseView;
    }

    /**
     * Throws the unchecked BaseViewNotAttachedException when no view is attached.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new BaseViewNotAttachedException();
        }
    }

    public void showErrorMessage(Throwable throwable) {
        if (baseView == null) {
            return;
        }
        DefaultErrorBundle errorBundle = new DefaultErrorBundle((Exception) throwable);
        // The message text is resolved with the attached view's Context, which is why the null
        // check above has to come first.
        String errorMessage = ErrorMessageFactory.getMessage(view().context(), errorBundle.getException());
        if (baseView != null) {
            baseView.showError(errorMessage);
        }
    }

    public void showCustomErrorMessage(String message) {
        if (baseView != null) {
            baseView.showError(message);
        }
    }

    private static class BaseViewNotAttachedException extends RuntimeException {
        private BaseViewNotAttachedException() {
            super("Please call Presenter.attachView(BaseView) before" +
                    " requesting data to the Presenter");
        }
    }
}
