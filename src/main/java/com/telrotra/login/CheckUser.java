/*
 * Use case that asks the UserRepository whether a user with a given email exists. The injected
 * executor and post-execution thread are handed to the UseCase base, which runs the observable
 * built here for the observer passed to execute.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class CheckUser extends UseCase
{
    private final UserRepository       userRepository;

    private String email;

    //region Constructors
    @Inject public CheckUser(UserRepository userRepository, ThreadExecutor executor, PostExecutionThread postExecutionThread){
        super(executor, postExecutionThread);
        this.userRepository = userRepository;
    }
    //end region

    // region Public Methods
    public void execute(String email, DisposableObserver userDisposableObserver){
        // The email must be stored before super.execute because buildUseCaseObservable reads it
        // from this field. A later execute overwrites it for all following builds.
        this.email = email;
        super.execute(userDisposableObserver);
    }
    // end region

    // region Protected Methods
    @Override
    protected Observable buildUseCaseObservable()
    {
        return this.userRepository.checkIfUserExists(email);
    }
    //end region
}
