/*
 * Asks the repository to start verification for a phone number, running on the use-case executor.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class VerifyPhoneNumber extends UseCase {

    private final UserRepository userRepository;

    private String phone;

    @Inject
    public VerifyPhoneNumber(UserRepository userRepository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * The number is stored before super.execute because buildUseCaseObservable reads the field
     * when the base class builds the chain. Each call replaces the previous number.
     */
    public void execute(String phone, DisposableObserver userDisposableObserver) {
        this.phone = phone;
        super.execute(userDisposableObserver);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.verifyPhoneNumber(phone);
    }

}
