/*
 * Submits a phone verification code, together with a temporary id, to the repository on the
 * use-case executor.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class VerifyPhone extends UseCase {


    private final UserRepository userRepository;

    /**
     * Both fields are only read when the base class builds the observable.
     */
    private String code;
    private String temporaryId;

    @Inject
    public VerifyPhone(UserRepository userRepository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Both values must be set before super.execute, because the build reads them from the fields.
     * Each call overwrites the previous pair.
     */
    public void execute(String code, String temporaryId, DisposableObserver userDisposableObserver) {
        this.code = code;
        this.temporaryId = temporaryId;
        super.execute(userDisposableObserver);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.verifyPhoneCode(code, temporaryId);
    }

}
