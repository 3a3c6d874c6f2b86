/*
 * Sends a user update through the repository: either a full profile or a document image. Each
 * execute overload stores its argument, nulls the other field, then passes the observer to the
 * base class. When the base class builds the observable, the field that is set picks the
 * repository call.
 */
package com.telrotra.profile.domain.interactor.user;

import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.data.entity.user.ProfileInfo;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class UpdateUser extends UseCase {

    /**
     * Target of both update paths; which updateUser overload is called is decided per run in
     * buildUseCaseObservable.
     */
    private final UserRepository userRepository;

    /**
     * Payload held between execute and the build; after an execute call only one of these two
     * fields is non-null.
     */
    private ProfileInfo profileInfo;
    private String documentImage;


    @Inject
    public UpdateUser(UserRepository userRepository,
                      ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public void execute(ProfileInfo profileInfo, DisposableObserver userDisposableObserver){
        this.profileInfo = profileInfo;
        // Nulling the image matters: a stale image from an earlier call would win the null check
        // in buildUseCaseObservable, and the profile would never be sent.
        this.documentImage = null;
        super.execute(userDisposableObserver);
    }

    public void execute(String documentImage, DisposableObserver userDisposableObserver){
        this.documentImage = documentImage;
        // Cleared so a profile from an earlier call is not held on to; the image path wins anyway
        // because it is checked first.
        this.profileInfo = null;
        super.execute(userDisposableObserver);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Reads the fields as they stand when the observable is built: a document image when the
        // last call gave one, else the profile info.
        return documentImage != null ? userRepository.updateUser(documentImage) : userRepository.updateUser(profileInfo);
    }

}
