package com.telrotra.profile.domain.interactor;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class DefaultSingleObserver<T> extends DisposableSingleObserver<T> {

    private Object request = null;
    
    /**
     * This overrides onSuccess, so subclasses implement onSingleSuccess instead. A non-2xx
     * Retrofit Response is routed to onError.
     */
    public void onSuccess(T response) {
        //check if response is a retrofit2 response object, if yes onSuccess(response) will be called only if response.isSuccessful()!=false
        //otherwise onError(HttpException) with Http message and code wil be send
        if(response instanceof Response){
            Response retrofitResponse = (Response) response;
            if (!retrofitResponse.isSuccessful()){
                try{
                    // A NullPointerException thrown by onError is printed and swallowed here.
                    onError(new HttpException((Response) response));
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }else{
                onSingleSuccess(response);
            }
        }else{
            onSingleSuccess(response);
        }
    }

    /**
     * Errors are dropped unless a subclass overrides this.
     */
    @Override
    public void onError(Throwable e) {
        //Default Observer empty implementation of onError(), should be Overridden on demand
    }

    protected abstract void onSingleSuccess(T t);

    public Object getRequest() {
        return request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }
}
