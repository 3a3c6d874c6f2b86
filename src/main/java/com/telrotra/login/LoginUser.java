/*
 * Logs a user in through UserRepository. execute stores the User in a field and then starts the
 * base UseCase with the observer. buildUseCaseObservable builds the login request from that field.
 */
package com.telrotra.login;

import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class LoginUser extends UseCase {
    private final UserRepository userRepository;
    private User user;

    @Inject
    public LoginUser(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * The user is set before super.execute because buildUseCaseObservable reads the field. The
     * field holds the user of the latest execute call.
     */
    public void execute(User user, DisposableObserver observer) {
        this.user = user;
        super.execute(observer);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.loginUser(user);
    }
}
