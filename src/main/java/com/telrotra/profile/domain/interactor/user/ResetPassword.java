/*
 * Use case that asks the repository to reset the password for an email. execute saves the address
 * in a field before passing the observer to UseCase, and buildUseCaseObservable hands that saved
 * address to userRepository.resetPassword.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class ResetPassword extends UseCase {

    private final UserRepository userRepository;
    /**
     * Holds the last address given to execute; it is null before any call.
     */
    private String email;

    @Inject
    public ResetPassword(UserRepository userRepository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.userRepository = userRepository;
    }

    /**
     * The address is stored first so that it is in place if the base class builds the stream
     * during super.execute.
     */
    public void execute(String email, DisposableObserver useCaseSubscriber) {
        this.email = email;
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.resetPassword(email);
    }
}
