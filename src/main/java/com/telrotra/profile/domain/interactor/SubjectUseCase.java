/*
 * Runs a use case whose requests pass through a PublishSubject: each execute emits a value into
 * the subject, and one lazily built subscription maps every value to buildUseCaseObservable on the
 * io scheduler and delivers results on the post-execution scheduler. That subscription is built
 * only while none is active, so later calls reuse it and ignore their observer argument until
 * clear() disposes it.
 */
package com.telrotra.profile.domain.interactor;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public abstract class SubjectUseCase<T> {
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private DisposableObserver disposableObserver;

    protected SubjectUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    private void setPubSub(DisposableObserver disposableObserver) {
        if(this.disposableObserver == null || this.disposableObserver.isDisposed()){
            // flatMap merges the inner observables, so overlapping requests can deliver results
            // interleaved or out of request order.
            this.disposableObserver = (DisposableObserver) requestPubSub()
                    //TODO maybe use threadExecutor.getScheduler()?
                    .flatMap(t -> buildUseCaseObservable(t).subscribeOn(Schedulers.io()))
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribeWith(disposableObserver);
        }
    }

    private void setPubSubWithDebounce(long millis, DisposableObserver disposableObserver) {
        if(this.disposableObserver == null || this.disposableObserver.isDisposed()){
            // Only a value followed by 250 ms without a newer one reaches flatMap, so rapid calls
            // collapse into the last. Whichever of execute or executeWithDebounce builds the
            // subscription first decides whether debouncing applies.
            this.disposableObserver = (DisposableObserver) requestPubSub()
                    .debounce(millis, TimeUnit.MILLISECONDS)
                    .flatMap(t -> buildUseCaseObservable(t).subscribeOn(Schedulers.io()))
                    //TODO maybe use threadExecutor.getScheduler()?
                    .observeOn(postExecutionThread.getScheduler())
                    .subscribeWith(disposableObserver);
        }
    }

    public void execute(T t, DisposableObserver disposableObserver) {
        //If observable is not already subscribed, need to suscribe it before use it
        setPubSub(disposableObserver);
        //Just sending request
        requestPubSub().onNext(t);
    }

    public void executeWithDebounce(T t, DisposableObserver disposableObserver) {
        //If observable is not already subscribed, need to suscribe it before use it
        setPubSubWithDebounce(250, disposableObserver);
        //Just sending request
        requestPubSub().onNext(t);
    }

    public void clear() {
        if (disposableObserver != null && !disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
    }

    /**
     * Must return the same subject on every call: the subscription and each later onNext fetch it
     * separately, so a fresh subject would receive requests no one listens to.
     */
    protected abstract PublishSubject<T> requestPubSub();

    protected abstract Observable buildUseCaseObservable(T t);

}
