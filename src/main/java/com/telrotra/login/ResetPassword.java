/*
 * Use case that asks the user repository for a password reset on an email address. The UseCase
 * base class runs the resulting Observable on its configured threads and delivers results to the
 * observer passed to execute.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class ResetPassword extends UseCase {
    private final UserRepository userRepository;
    private String email;

    @Inject
    public ResetPassword(UserRepository userRepository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * The email is stored for buildUseCaseObservable to read, so the assignment must come before
     * the base execute. Each call overwrites the previous email.
     */
    public void execute(String email, DisposableObserver userUpdateUseCaseObserver) {
        this.email = email;
        super.execute(userUpdateUseCaseObserver);
    }

    @Override protected Observable buildUseCaseObservable() {
        return userRepository.resetPassword(email);
    }
}
