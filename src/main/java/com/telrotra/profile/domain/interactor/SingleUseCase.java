/*
 * Subclasses build the Single, and execute wires a caller's observer to it, with the work and the
 * delivery on the two injected threads; nothing here keeps the subscription.
 */
package com.telrotra.profile.domain.interactor;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Use case of one result: builds the Single on the thread executor and delivers it on the
 * post-execution thread.
 */
public abstract class SingleUseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    protected SingleUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Single buildSingleUseCaseObservable();

    @SuppressWarnings("unchecked")
    public void execute(DisposableSingleObserver observer) {
        // The Single is built on the calling thread and only its subscription moves to the
        // executor. The returned disposable is not kept, so the caller stops delivery by disposing
        // its own observer.
        buildSingleUseCaseObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer);
    }
}
