/*
 * Declares the HTTP endpoints of the login flow for Retrofit, plus constants for checking replies
 * and a shared lenient Gson. Each call returns Observable<Response<T>>, so with Retrofit's RxJava
 * adapter a non-2xx reply still arrives as a Response whose code the caller must check. Only
 * transport or conversion failures reach onError. Paths have no leading slash, so Retrofit
 * resolves them against the base URL's path.
 */
package com.telrotra.login.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telrotra.login.User;
import com.telrotra.login.UserCreatedResponse;
import com.telrotra.login.UserPhone;
import com.telrotra.login.UserToken;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface APIService {

    @POST("auth/login")
    Observable<Response<UserToken>> login(@Body User user);

    @POST("user/authenticate")
    Observable<Response<JsonObject>> loginUser(@Body User user);

    /**
     * Same endpoint as the User overload, for callers that build the request body as raw JSON.
     */
    @POST("user/authenticate")
    Observable<Response<JsonObject>> loginUser(@Body JsonObject user);

    @POST("user/create")
    Observable<Response<UserCreatedResponse>> createUser(@Body User user);

    /**
     * The email is URL-encoded into the path segment because the Path annotation is not marked
     * encoded.
     */
    @GET("user/check/{email}")
    Observable<Response<JsonObject>> checkIfUserExists(@Path("email") String checkEmail);

    @POST("user/password/request_change/{email}")
    Observable<Response<JsonObject>> resetPassword(@Path("email") String email);

    @GET("user/facebook/auth/{token}")
    Observable<Response<JsonObject>> getAuthTokenFacebook(@Path("token") String token);

    @POST("user/mobile/request_verification/{phone}")
    Observable<Response<JsonObject>> verifyPhone(@Path("phone") String phoneNumber);

    @POST("user/mobile/verify/{code}/{temporaryId}")
    Observable<Response<JsonObject>> verifyPhoneCode(@Path("code") String code,
                                                     @Path("temporaryId")String temporaryId);

    @POST("user/mobile/bad_phone")
    Observable<Response<JsonObject>> resendPhoneNumber(@Body UserPhone userPhone);

    @POST("user/mobile/request_verification/{userId}")
    Observable<Response<JsonObject>> resendPhoneCode(@Path("userId") String userId);

    class HTTP {
        public class Message {
            /**
             * The quotes are part of the value, so it matches a JSON-encoded string with its
             * quotes, not the bare word.
             */
            public static final String UNVERIFIED = "\"Unverified\"";
            public static final String UNAUTHORIZED = "\"Unauthorized\"";
        }

        public class ErrorCode {
            /**
             * HTTP status codes for comparing against Response.code().
             */
            public static final int BAD_REQUEST = 400;
            public static final int UNAUTHORIZED = 401;
            public static final int GONE = 410;
        }
    }

    class Creator {

        /**
         * The quoted 'T' and 'Z' are literal characters, so no time-zone offset is read from or
         * written into the date text.
         */
        private static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

        /**
         * setLenient makes Gson accept loosely formed JSON that strict parsing would reject.
         */
        public static Gson  gson = new GsonBuilder()
                .setLenient()
                .setDateFormat(dateFormat)
                .create();
    }
}
