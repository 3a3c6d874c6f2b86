/*
 * Creates a user account through `UserRepository`. `execute` stores the user, then hands the
 * observer to the base use case, and `buildUseCaseObservable` passes the stored user to the
 * repository.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class CreateUser extends UseCase {

    private final UserRepository userRepository;
    private User user;

    @Inject
    public CreateUser(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void execute(User user, DisposableObserver userObserver) {
        // Stored before calling the base class because `buildUseCaseObservable` takes the user
        // from this field, not from a parameter.
        this.user = user;
        super.execute(userObserver);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.userRepository.createUser(user);
    }
}
