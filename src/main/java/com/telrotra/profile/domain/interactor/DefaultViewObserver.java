package com.telrotra.profile.domain.interactor;

import com.telrotra.profile.common.exception.DefaultErrorBundle;
import com.telrotra.profile.common.exception.ErrorMessageFactory;
import com.telrotra.profile.presentation.base.BaseView;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class DefaultViewObserver<T> extends DisposableObserver<T> {

    private Object request = null;

    /**
     * A non-2xx Retrofit Response becomes an HttpException for onError, and every other value goes
     * to onSuccess.
     */
    public void onNext(T response) {
        //check if response is a retrofit2 response object, if yes onSuccess(response) will be called only if response.isSuccessful()!=false
        //otherwise onError(HttpException) with Http message and code wil be send
        if(response instanceof Response){
            Response retrofitResponse = (Response) response;
            if (!retrofitResponse.isSuccessful()){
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

    /**
     * The loading indicator is hidden and the mapped message is shown only while getView() is
     * non-null. With no view, the error is dropped.
     */
    @Override
    public void onError(Throwable e) {
        if(getView()!=null) {
            getView().hideLoading();
            // getView() is called three times, so it must keep returning the same view during this
            // call.
            getView().showError(ErrorMessageFactory.getMessage(getView().context(),
                    new DefaultErrorBundle((Exception) e).getException()));
        }
    }

    @Override
    public void onComplete() {
        //Default Observer empty implementation of onComplete(), should be Overridden on demand
    }

    /**
     * This may return null, for example once the view is gone; onError then does nothing.
     */
    public abstract BaseView getView();

    protected abstract void onSuccess(T t);

    public void setRequest(Object request) {
        this.request = request;
    }

    public Object getRequest(){
        return request;
    }

}
