/*
 * Lets a view of type V be attached to and detached from a presenter.
 */
package com.telrotra.login;

public interface Presenter<V extends BaseView> {

  void attachView(V view);

  void detachView();
}
