/*
 * Exposes the repository's getConfig stream as a use case. The constructor hands both executors to
 * UseCase and keeps the repository; execute passes the observer straight to the base class, and
 * buildUseCaseObservable returns userRepository.getConfig().
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class GetConfig extends UseCase {

    private final UserRepository userRepository;

    @Inject
    public GetConfig(UserRepository userRepository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Takes no parameters, so there is no field to set before delegating to UseCase.
     */
    public void execute(DisposableObserver useCaseSubscriber) {
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.getConfig();
    }
}
