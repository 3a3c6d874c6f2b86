/*
 * Logs in with a Firebase ID token, either one given directly or one fetched from a FirebaseUser.
 * The two execute overloads set the fields, and buildUseCaseObservable chooses the branch by
 * whether firebaseUser is non-null. A fetched token is saved as the register skip token before it
 * is emitted. It then reaches the repository on the IO scheduler.
 */
package com.telrotra.login;

import com.google.firebase.auth.FirebaseUser;
import com.telrotra.login.executor.PostExecutionThread;
import com.telrotra.login.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginUserWithFirebaseAuth extends UseCase {
    private final UserRepository userRepository;
    private UserPreferencesHelper preferencesHelper;
    private String firebaseToken;
    private FirebaseUser firebaseUser;


    @Inject
    public LoginUserWithFirebaseAuth(UserRepository userRepository, UserPreferencesHelper preferencesHelper,
                                     ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.preferencesHelper = preferencesHelper;
    }

    public void execute(String firebaseToken, DisposableObserver observer) {
        this.firebaseToken = firebaseToken;
        // Clears any user left from an earlier call, since a non-null firebaseUser would otherwise
        // win over the token given here.
        this.firebaseUser = null;
        super.execute(observer);
    }

    public void execute(FirebaseUser firebaseUser, DisposableObserver observer) {
        this.firebaseUser = firebaseUser;
        super.execute(observer);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (firebaseUser != null) {
            // The fetched token is emitted from the Firebase completion listener's thread.
            // observeOn moves the repository call onto the IO scheduler.
            return getFirebaseToken(firebaseUser)
                    .observeOn(Schedulers.io())
                    .flatMap(userRepository::loginUserWithFirebaseToken);
        } else {
            return userRepository.loginUserWithFirebaseToken(firebaseToken);
        }
    }

    private Observable<String> getFirebaseToken(FirebaseUser firebaseUser) {
        // getIdToken(true) asks Firebase for a refreshed token rather than a cached one.
        return Observable.create(e -> firebaseUser.getIdToken(true)
                .addOnCompleteListener(tokenTask -> {
                    // Every branch checks isDisposed, so nothing is emitted after the subscriber
                    // has gone. tryOnError, unlike onError, does not pass the error to the global
                    // handler if disposal happens in between.
                    if (tokenTask.isSuccessful()) {
                        String token = tokenTask.getResult().getToken();
                        if (token == null) {
                            if (!e.isDisposed()) {
                                // A successful task with a null token is treated as a failure,
                                // with the message "Token invalid".
                                e.tryOnError(new Exception("Token invalid"));
                            }
                        } else {
                            if (!e.isDisposed()) {
                                // The token is saved before onNext, so it is already in
                                // preferences when the repository call runs with it.
                                preferencesHelper.saveRegisterSkipToken(token);
                                e.onNext(token);
                                e.onComplete();
                            }
                        }
                    } else {
                        if (!e.isDisposed()) {
                            e.tryOnError(new Exception("Token not obtainable"));
                        }
                    }
                }));
    }
}
