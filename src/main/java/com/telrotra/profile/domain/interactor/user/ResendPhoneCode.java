/*
 * Use case that sends a user id to the repository's resendPhoneCode call. execute stores the id in
 * a field and then hands the observer to UseCase, and buildUseCaseObservable reads that field when
 * building the stream.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class ResendPhoneCode extends UseCase {
    private final UserRepository userRepository;
    /**
     * Set only by execute; it is null until the first call, and each call replaces the previous
     * id.
     */
    private String userId;

    @Inject
    public ResendPhoneCode(UserRepository userRepository,
                     ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void execute(String userId, DisposableObserver useCaseSubscriber) {
        this.userId = userId;
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.resendPhoneCode(userId);
    }
}
