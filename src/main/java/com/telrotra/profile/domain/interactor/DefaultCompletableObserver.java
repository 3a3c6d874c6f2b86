/*
 * Observer for a Completable that ignores both completion and errors; subclasses override either
 * callback to react.
 */
package com.telrotra.profile.domain.interactor;

import io.reactivex.observers.DisposableCompletableObserver;

public class DefaultCompletableObserver extends DisposableCompletableObserver {
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
