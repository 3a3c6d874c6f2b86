/*
 * Implements UserRepository by passing each call to the injected APIService and returning that
 * service's Observable unchanged, with no caching, retry or thread choice added here. Two methods
 * shape the request first: the String overload of updateUser wraps the license URL in a one-entry
 * map, and loginUserWithFirebaseToken wraps the token in a JSON object. The only state is the
 * APIService reference fixed at construction, so nothing is kept between calls and calls need no
 * particular order.
 */
package com.telrotra.profile.data.repository;

import com.google.gson.JsonObject;
import com.telrotra.android.core.data.entity.Config;
import com.telrotra.android.core.data.entity.lottie.LottieVersion;
import com.telrotra.profile.data.entity.lottie.LottieFile;
import com.telrotra.profile.data.entity.user.ProfileInfo;
import com.telrotra.login.UserPhone;
import com.telrotra.profile.data.entity.user.UserQuery;
import com.telrotra.profile.data.repository.remote.APIService;
import com.telrotra.profile.domain.repository.UserRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

import retrofit2.Response;

@Singleton
public class UserDataRepository implements UserRepository {
    private final APIService apiService;

    @Inject
    public UserDataRepository(APIService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<Response<JsonObject>> verifyPhoneCode(String phoneNumber, String code) {
        return apiService.verifyPhoneCode(phoneNumber, code);
    }

    @Override
    public Observable<UserQuery> getUserDetails() {
        return apiService.getUserDetails();
    }

    @Override
    public Observable<UserQuery> updateUser(ProfileInfo profileInfo) {
        return apiService.updateProfile(profileInfo);
    }

    @Override
    public Observable<JsonObject> uploadImage(RequestBody imageBody) {
        return apiService.uploadProfileImage(imageBody);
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
    public Observable<Response<JsonObject>> resendPhoneNumber(UserPhone userPhone) {
        return apiService.resendPhoneNumber(userPhone);
    }

    @Override
    public Observable<Response<JsonObject>> resendPhoneCode(String phoneNumber) {
        return apiService.resendPhoneCode(phoneNumber);
    }

    /**
     * Shares the updateUser name with the ProfileInfo overload but sends a different request,
     * uploadLicenceImage, whose body is a map with the single key "license". A null URL is still
     * put into the map, since HashMap accepts null values.
     */
    @Override
    public Observable<UserQuery> updateUser(String licenseUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("license", licenseUrl);
        return apiService.uploadLicenceImage(params);
    }

    @Override
    public Observable<UserQuery> getLiveUserDetails() {
        return this.apiService.getLiveUserDetails();
    }

    @Override
    public Observable<Config> getConfig() {
        return this.apiService.config();
    }

    @Override
    public Observable<List<LottieVersion>> getLottieVersions(String localisation) {
        return this.apiService.getLottiesVersions(localisation);
    }

    @Override
    public Observable<List<LottieFile>> getLotties(String localisation) {
        // Unlike getLottieVersions, this passes a fixed true as the second argument to getLotties,
        // so callers cannot choose that value.
        return this.apiService.getLotties(localisation, true);
    }

    /**
     * Returns a Response wrapper rather than the bare UserQuery, so callers can read the HTTP
     * status as well as the body.
     */
    @Override
    public Observable<Response<UserQuery>> deleteUser() {
        return apiService.deleteUser();
    }

    @Override
    public Observable<Response<JsonObject>> loginUserWithFirebaseToken(String firebaseToken) {
        // Builds a body with one property, e.g. a token "abc" gives {"firebaseToken":"abc"}, and
        // sends it to loginUser.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("firebaseToken", firebaseToken);
        return apiService.loginUser(jsonObject);
    }

    @Override
    public Observable<Response<JsonObject>> agreeOnTerms(JsonObject response) {
        return apiService.agreeOnTerms(response);
    }
}
