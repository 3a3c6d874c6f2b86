/*
 * Runs a phone-number check as a UseCase. execute stores the number in a field, then hands the
 * observer to the base execute, and buildUseCaseObservable passes that field to
 * UserRepository.verifyPhoneNumber.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class VerifyPhoneNumber extends UseCase {

    private final UserRepository userRepository;
    private String phone;

    @Inject
    public VerifyPhoneNumber(UserRepository userRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * The stored phone is shared instance state, so each call replaces the number that the next
     * built observable sees.
     */
    public void execute(String phone, DisposableObserver s) {
        this.phone = phone;
        super.execute(s);
    }

    /**
     * Builds the {@link Observable} that verifies the phone number.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.verifyPhoneNumber(phone);
    }
}
