/*
 * Declares the user data operations as RxJava Observables: fetching and updating the profile,
 * uploading an image, phone-number verification, account deletion, password reset, terms
 * agreement, token login, and fetching animation versions, animation files and config. Methods
 * whose type wraps a Retrofit Response let callers inspect the HTTP status and headers. The others
 * emit only the parsed body.
 */
package com.telrotra.profile.domain.repository;

import com.google.gson.JsonObject;
import com.telrotra.android.core.data.entity.Config;
import com.telrotra.android.core.data.entity.lottie.LottieVersion;
import com.telrotra.profile.data.entity.lottie.LottieFile;
import com.telrotra.profile.data.entity.user.ProfileInfo;
import com.telrotra.login.UserPhone;
import com.telrotra.profile.data.entity.user.UserQuery;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface UserRepository {

    Observable<UserQuery> getUserDetails();

    Observable<UserQuery> getLiveUserDetails();

    /**
     * Overloaded with the next method. This one takes already-serialized JSON text, and the other
     * takes a ProfileInfo object. Both emit a UserQuery.
     */
    Observable<UserQuery> updateUser(String json);

    Observable<UserQuery> updateUser(ProfileInfo profileInfo);

    Observable<JsonObject> uploadImage(RequestBody body);

    Observable<Response<JsonObject>> resendPhoneNumber(UserPhone userPhone);

    Observable<Response<JsonObject>> verifyPhoneNumber(String phoneCode);

    Observable<Response<JsonObject>> verifyPhoneCode(String uuid, String code);

    Observable<Response<JsonObject>> resendPhoneCode(String code);

    Observable<Response<UserQuery>> deleteUser();

    Observable<Response<JsonObject>>  resetPassword(String email);

    Observable<Response<JsonObject>> agreeOnTerms(JsonObject body);

    Observable<Response<JsonObject>>  loginUserWithFirebaseToken(String firebaseToken);

    Observable<List<LottieVersion>> getLottieVersions(String fileName);

    Observable<List<LottieFile>> getLotties(String version);

    Observable<Config> getConfig();
}
