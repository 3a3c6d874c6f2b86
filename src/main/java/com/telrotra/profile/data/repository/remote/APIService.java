/*
 * Declares the Retrofit endpoints of the profile backend, each returned as an RxJava Observable:
 * Lottie blob versions and files, profile reads and updates, phone verification, terms, account
 * checks, login, password reset and app config. It also holds a shared lenient Gson with a fixed
 * date pattern, plus constants for HTTP status codes and error messages.
 */
package com.telrotra.profile.data.repository.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.telrotra.android.core.data.entity.Config;
import com.telrotra.android.core.data.entity.lottie.LottieVersion;
import com.telrotra.profile.data.entity.lottie.LottieFile;
import com.telrotra.profile.data.entity.user.ProfileInfo;
import com.telrotra.login.UserPhone;
import com.telrotra.profile.data.entity.user.UserQuery;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {
    /**
     * Get the version of the lotties
     */
    @GET("blobs")
    Observable<List<LottieVersion>> getLottiesVersions(@Query("language") String language);

    /**
     * Same blobs path as getLottiesVersions; here the blobs query names what to fetch and full is
     * sent as true or false.
     */
    @GET("blobs")
    Observable<List<LottieFile>> getLotties(@Query("blobs") String blobs, @Query("full") boolean full);

    /**
     * Identical to getUserDetails except for the fixed live=true query written into the path.
     */
    @GET("user/profile?live=true")
    Observable<UserQuery> getLiveUserDetails();

    @GET("user/profile")
    Observable<UserQuery> getUserDetails();

    /**
     * Shares the user/update path with updateProfile but sends a plain string map as the JSON body
     * instead of a ProfileInfo.
     */
    @POST("user/update")
    Observable<UserQuery> uploadLicenceImage(@Body HashMap<String, String> encodedImage);

    /**
     * Methods typed Observable<Response<...>> emit the Response for any HTTP status, so the caller
     * must check isSuccessful itself; methods typed with a bare body type fail with an
     * HttpException on a non-2xx status instead.
     */
    @POST("user/mobile/request_verification/{phone}")
    Observable<Response<JsonObject>> verifyPhone(@Path("phone")String phone);

    /**
     * Same path template as verifyPhone; only the value placed in the path segment differs.
     */
    @POST("user/mobile/request_verification/{userId}")
    Observable<Response<JsonObject>> resendPhoneCode(@Path("userId") String userId);

    /**
     * The code fills the first path segment and the temporary id the second.
     */
    @POST("user/mobile/verify/{code}/{temporaryId}")
    Observable<Response<JsonObject>> verifyPhoneCode(@Path("code")String code, @Path("temporaryId")String id);

    @POST("user/mobile/bad_phone")
    Observable<Response<JsonObject>> resendPhoneNumber(@Body UserPhone user);

    @POST("user/update")
    Observable<UserQuery> updateProfile(@Body ProfileInfo data);

    /**
     * The body is a ready OkHttp RequestBody, so the caller chooses its content type and bytes;
     * the Gson converter does not touch it.
     */
    @POST("user/update/avatar")
    Observable<JsonObject> uploadProfileImage(@Body RequestBody data);

    @POST("user/delete")
    Observable<Response<UserQuery>> deleteUser();

    @POST("user/terms")
    Observable<Response<JsonObject>> agreeOnTerms(@Body JsonObject data);

    @GET("user/check/{email}")
    Observable<Response<JsonObject>> checkIfUserExists(@Path("email") String email);

    @GET("config")
    Observable<Config> config();

    @GET("user/facebook/auth/{token}")
    Observable<Response<JsonObject>> getAuthTokenFacebook(@Path("token")String token);

    @POST("user/password/request_change/{email}")
    Observable<Response<JsonObject>> resetPassword(@Path("email") String email);

    @POST("user/authenticate")
    Observable<Response<JsonObject>> loginUser(@Body JsonObject data);


    /**
     * Static class for encapsulation.
     */
    class Creator {
        /**
         * 'T' and 'Z' are quoted, so both are written and matched as literal letters; the Z is not
         * read as a zone offset.
         */
        private final static String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        /**
         * Gson for encode/decode values before sending the HTTP request
         */
        public static Gson gson = new GsonBuilder()
                .setLenient()
                .setDateFormat(dateFormat)
                .create();
    }


    class HTTP {
        public class Message {
            /**
             * The value includes the surrounding double quotes, so it matches a JSON string
             * literal rather than the bare word.
             */
            public final static String UNVERIFIED = "\"Unverified\"";
            public final static String UNAUTHORIZED = "\"Unauthorized\"";
        }

        public class ErrorCode {
            public final static int UNAUTHORIZED = 401;
            public final static int GONE = 410;
            public final static int BAD_REQUEST = 400;
        }
    }
}
