/*
 * Use case that records the user's agreement to terms. execute keeps the given Gson JsonObject,
 * then passes the observer to UseCase, and buildUseCaseObservable sends that object to
 * userRepository.agreeOnTerms.
 */
package com.telrotra.profile.domain.interactor.user;

import com.google.gson.JsonObject;
import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class UpdateTerms extends UseCase {

    private final UserRepository userRepository;
    /**
     * Sent as it is to agreeOnTerms; this class neither builds nor checks its contents, and it
     * stays null until execute runs.
     */
    private JsonObject termsId;

    @Inject
    public UpdateTerms(UserRepository userRepository,
                      ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userRepository = userRepository;
    }

    /**
     * Each call replaces the stored object before delegating to UseCase.
     */
    public void execute(JsonObject termsId, DisposableObserver useCaseSubscriber) {
        this.termsId = termsId;
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.agreeOnTerms(termsId);
    }
}
