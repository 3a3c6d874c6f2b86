/*
 * Wraps the repository's deleteUser stream as a use case. The constructor passes both executors to
 * UseCase and keeps the repository. execute forwards the observer unchanged, and
 * buildUseCaseObservable returns userRepository.deleteUser() with no arguments, so the class holds
 * no per-call state.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class DeleteUser extends UseCase {

    private final UserRepository userRepository;

    @Inject
    public DeleteUser(UserRepository userRepository, ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userRepository = userRepository;
    }

    /**
     * Adds no input of its own; it only exposes the base execute for a raw DisposableObserver.
     */
    public void execute(DisposableObserver useCaseSubscriber) {
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.deleteUser();
    }
}
