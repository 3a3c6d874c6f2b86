/*
 * A single observer whose success and error callbacks ignore their input; subclasses override
 * them.
 */
package com.telrotra.login;

import io.reactivex.observers.DisposableSingleObserver;

public class DefaultSingleObserver<T> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(T o) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
