/*
 * Use case that sends a UserPhone to the user repository to resend a phone number. The UseCase
 * base class subscribes the given observer to the Observable built from the stored phone.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class ResendPhoneNumber extends UseCase {

    private final UserRepository userRepository;
    private UserPhone phone;

    @Inject
    public ResendPhoneNumber(UserRepository userRepository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * The phone is kept in a field that buildUseCaseObservable reads, so it has to be set before
     * the base execute runs. Each call replaces it.
     */
    public void execute(UserPhone phone, DisposableObserver resendPhoneNumberObserver) {
        this.phone = phone;
        super.execute(resendPhoneNumberObserver);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.resendPhoneNumber(phone);
    }
}
