/*
 * Declares the network operations for sign-up, login, password reset and phone verification. Each
 * returns an RxJava Observable of a Retrofit Response, so callers can read the HTTP status as well
 * as the body.
 */
package com.telrotra.login;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Response;

public interface UserRepository {

    Observable<Response<UserCreatedResponse>> createUser(User user);

    Observable<Response<JsonObject>> checkIfUserExists(String email);

    Observable<Response<JsonObject>> loginUser(User user);

    Observable<Response<JsonObject>> loginUserWithFacebook(String facebookToken);

    Observable<Response<JsonObject>> resetPassword(String email);

    Observable<Response<JsonObject>> resendPhoneCode(String tempId);

    Observable<Response<JsonObject>> verifyPhoneCode(String code, String tempId);

    Observable<Response<JsonObject>> resendPhoneNumber(UserPhone phone);

    Observable<Response<JsonObject>> verifyPhoneNumber(String phone);

    Observable<Response<JsonObject>> loginUserWithFirebaseToken(String token);

    /**
     * Unlike loginUser, this variant yields the body already mapped to UserToken instead of a raw
     * JsonObject.
     */
    Observable<Response<UserToken>> login(User user);
}
