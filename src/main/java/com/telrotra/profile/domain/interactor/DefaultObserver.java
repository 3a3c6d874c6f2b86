package com.telrotra.profile.domain.interactor;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class DefaultObserver<T> extends DisposableObserver<T> {

    /**
     * This is stored for callers; this class only sets and returns it.
     */
    private Object request = null;

    /**
     * A Retrofit Response with a non-2xx status goes to onError as an HttpException, never to
     * onSuccess. Any other value goes straight to onSuccess.
     */
    public void onNext(T response) {
        //check if response is a retrofit2 response object, if yes onSuccess(response) will be called only if response.isSuccessful()!=false
        //otherwise onError(HttpException) with Http message and code wil be send
        if(response instanceof Response){
            Response retrofitResponse = (Response) response;
            if (!retrofitResponse.isSuccessful()){
                // A NullPointerException thrown by onError is only printed, so it does not reach
                // the stream.
                try{
                    onError(new HttpException((Response) response));
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }else{
                onSuccess(response);
            }
        }else{
            onSuccess(response);
        }
    }

    @Override
    public void onComplete() {
        //Default Observer empty implementation of onComplete(), should be Overridden on demand
    }

    /**
     * Errors are dropped unless a subclass overrides this.
     */
    @Override
    public void onError(Throwable e) {
        //Default Observer empty implementation of onError(), should be Overridden on demand
    }

    protected abstract void onSuccess(T t);

    public void setRequest(Object request) {
        this.request = request;
    }

    public Object getRequest(){
        return request;
    }

}
