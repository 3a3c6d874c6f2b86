package com.telrotra.login;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Base {@link io.reactivex.Observer} that passes unsuccessful Retrofit responses to onError
 * and everything else to onSuccess.
 */
public abstract class DefaultObserver<T> extends DisposableObserver<T> {

    /**
     * Custom field to send a request.
     */
    private Object request = null;

    /**
     * Called for non-Response items and for Retrofit responses whose isSuccessful() is true.
     */
    protected abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        // An unsuccessful response is wrapped in an HttpException and sent to onError. For
        // example, a 404 never reaches onSuccess.
        if (t instanceof Response) {
            Response httpResponse = (Response) t;
            if (!httpResponse.isSuccessful()) {
                try {
                    onError(new HttpException((Response) t));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                onSuccess(t);
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) { }

    /**
     * Holds any object the subclass needs in its callbacks, such as the User or SocialAccount set
     * by presenters.
     */
    public void setRequest(Object request) {
        this.request = request;
    }

    /**
     * @return Object request to be passed.
     */
    public Object getRequest() {
        return request;
    }
}
