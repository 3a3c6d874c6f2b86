/*
 * Runs a phone-code check as a UseCase. execute records the code and temporary id in fields, then
 * hands the observer to the base execute. buildUseCaseObservable reads those fields to ask
 * UserRepository to verify the code.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class VerifyPhone extends UseCase {

    private final UserRepository userRepository;
    private String code;
    private String temporaryId;

    @Inject
    public VerifyPhone(UserRepository userRepository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * The fields are set before super.execute, so a later call overwrites the values used by any
     * observable built after it.
     */
    public void execute(String code, String tempId, DisposableObserver s) {
        this.code = code;
        this.temporaryId = tempId;
        super.execute(s);
    }

    /**
     * Builds the {@link Observable} that verifies the phone code for the
     * temporary id.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.verifyPhoneCode(code, temporaryId);
    }
}
