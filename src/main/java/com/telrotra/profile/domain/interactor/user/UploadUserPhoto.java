/*
 * Loads a picked image as a bitmap, uploads it through the repository, and emits that bitmap to
 * the observer once the upload returns. execute stores the Uri, and the base class builds the
 * chain from it. clear ends the run through the base class and then recycles the bitmap this
 * instance keeps.
 */
package com.telrotra.profile.domain.interactor.user;

import android.graphics.Bitmap;
import android.net.Uri;

import com.telrotra.profile.common.di.qualifiers.ApplicationContext;
import com.telrotra.profile.common.executor.PostExecutionThread;
import com.telrotra.profile.common.executor.ThreadExecutor;
import com.telrotra.profile.common.utils.ImageFetcher;
import com.telrotra.profile.domain.interactor.UseCase;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class UploadUserPhoto extends UseCase {

    private final UserRepository userRepository;

    @ApplicationContext
    private final ImageFetcher imageFetcher;

    private Uri uri;
    /**
     * Last fetched bitmap, kept after emission so clear can free it; observers must not draw it
     * after clear has recycled it.
     */
    private Bitmap bitmap;

    @Inject
    public UploadUserPhoto(UserRepository userRepository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           ImageFetcher imageFetcher) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.imageFetcher = imageFetcher;
    }

    /**
     * The Uri is only read when the base class builds the chain, so it has to be set before
     * super.execute; each call replaces the previous one.
     */
    public void execute(Uri image, DisposableObserver<Bitmap> userDisposableObserver) {
        this.uri = image;
        super.execute(userDisposableObserver);
    }

    @Override
    public void clear(){
        super.clear();
        // Recycling frees the bitmap's pixel memory; nulling the field stops a second clear from
        // recycling it again.
        if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected Observable<Bitmap> buildUseCaseObservable() {
        // Keeps the fetched bitmap so it can be emitted after the upload and recycled on clear
        return imageFetcher.handleResultForFetchingImage(uri)
                .map(bitmap -> {
                    // The field is set before the upload starts, so even a failed upload leaves
                    // the bitmap for clear to recycle; the final map emits this field instead of
                    // the upload's own result.
                    this.bitmap = bitmap;
                    return bitmap;
                })
                .flatMap(ImageFetcher::createImageBodyAsObservable)
                .flatMap(userRepository::uploadImage)
                .map(object -> bitmap);
    }

}
