/*
 * Repository that passes each user and auth operation straight to the injected APIService and
 * returns its Observable of Retrofit Responses unchanged. Callers subscribe to start a request and
 * can inspect the status and error body through the Response wrapper. The only method that
 * prepares data itself is loginUserWithFirebaseToken, which builds a JSON body before calling the
 * service.
 */
package com.telrotra.login;

import com.google.gson.JsonObject;
import com.telrotra.login.network.APIService;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

@Singleton
public class UserDataRepository implements UserRepository{

    private final APIService apiService;

    @Inject
    public UserDataRepository(APIService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<Response<UserCreatedResponse>> createUser(User user) {
        return apiService.createUser(user);
    }

    @Override
    public Observable<Response<JsonObject>> loginUser(User user) {
        return apiService.loginUser(user);
    }

    @Override
    public Observable<Response<UserToken>> login(User user) {
        return apiService.login(user);
    }

    @Override
    public Observable<Response<JsonObject>> loginUserWithFacebook(String accessToken) {
        return apiService.getAuthTokenFacebook(accessToken);
    }

    @Override
    public Observable<Response<JsonObject>> verifyPhoneCode(String phoneNumber, String code) {
        return apiService.verifyPhoneCode(phoneNumber, code);
    }

    @Override
    public Observable<Response<JsonObject>> resetPassword(String email) {
        return apiService.resetPassword(email);
    }


    @Override
    public Observable<Response<JsonObject>> verifyPhoneNumber(String phoneNumber) {
        return apiService.verifyPhone(phoneNumber);
    }

    @Override
    public Observable<Response<JsonObject>> resendPhoneNumber(UserPhone phoneNumber) {
        return apiService.resendPhoneNumber(phoneNumber);
    }

    @Override
    public Observable<Response<JsonObject>> resendPhoneCode(String phoneNumber) {
        return apiService.resendPhoneCode(phoneNumber);
    }

    @Override
    public Observable<Response<JsonObject>> checkIfUserExists(String email) {
        return apiService.checkIfUserExists(email);
    }

    @Override
    public Observable<Response<JsonObject>> loginUserWithFirebaseToken(String firebaseToken) {
        // The body has one property, for example {"firebaseToken": "abc"} for the token "abc".
        JsonObject body = new JsonObject();
        body.addProperty("firebaseToken", firebaseToken);
        return apiService.loginUser(body);
    }
}
