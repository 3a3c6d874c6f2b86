/*
 * Use case that passes a UserPhone to the repository's resendPhoneNumber. execute records the
 * phone and then gives the observer to UseCase, and buildUseCaseObservable builds the stream from
 * whichever phone was recorded last.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.login.UserPhone;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class ResendPhoneNumber extends UseCase {
    private final UserRepository userRepository;
    /**
     * Written only by execute; it stays null until the first call, and a later call replaces it.
     */
    private UserPhone phone;

    @Inject
    public ResendPhoneNumber(UserRepository userRepository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * The phone is assigned before super.execute so that it is already in place if the stream is
     * built during that call.
     */
    public void execute(UserPhone phone, DisposableObserver useCaseSubscriber) {
        this.phone = phone;
        super.execute(useCaseSubscriber);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.resendPhoneNumber(phone);
    }
}
