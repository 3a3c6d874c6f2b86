/*
 * Use case that asks the user repository to resend the phone code for a given user id. Threading
 * and subscription are left to the UseCase base class, which runs the Observable built here.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class ResendPhoneCode extends UseCase {

    private final UserRepository userRepository;
    private String userId;

    @Inject
    public ResendPhoneCode(UserRepository userRepository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * buildUseCaseObservable reads userId from this field, so it is stored before the base execute
     * is called. A later call overwrites it.
     */
    public void execute(String userId, DisposableObserver resendPhoneCodeObserver) {
        this.userId = userId;
        super.execute(resendPhoneCodeObserver);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.resendPhoneCode(userId);
    }
}
