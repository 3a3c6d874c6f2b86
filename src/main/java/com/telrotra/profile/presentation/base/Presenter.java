/*
 * Contract for attaching a view to a presenter and releasing it again.
 */
package com.telrotra.profile.presentation.base;

public interface Presenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
