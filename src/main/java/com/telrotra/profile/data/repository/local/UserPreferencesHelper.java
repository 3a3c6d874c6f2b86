/*
 * Keeps per-user session data in a private SharedPreferences file of its own: tokens and their
 * expiry, the profile as JSON, email, id, last location, subscription and license flags, and
 * units. Most writes use apply(); only userInfoSet uses commit() and reports whether the write
 * reached disk. saveUserInfo spreads one UserQuery over three keys (info JSON, id and email), and
 * saveAccessToken with an empty string wipes the whole file, so tokens, profile and location all
 * go together. The location is stored as one string joined by DIVIDER and parsed back by
 * getUserLocation.
 */
package com.telrotra.profile.data.repository.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.telrotra.profile.common.utils.ConverterUtils;
import com.telrotra.profile.data.entity.user.UserQuery;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Session data (tokens, profile JSON, location, ids) kept in "telrotra_user_pref_file", apart from
 * PreferencesHelper, so either file can be cleared alone.
 */
@Singleton
public class UserPreferencesHelper {

    public static final String PREF_FILE_NAME = "telrotra_user_pref_file";

    private static final String PREF_ACCESS_TOKEN = "telrotra_pref_access_token";
    private static final String PREF_REFRESH_TOKEN = "telrotra_pref_refresh_token";
    private static final String PREF_EXPIRY_TOKEN = "telrotra_pref_expiry_token";
    private static final String PREF_USER_INFO = "telrotra_pref_user_info";
    private static final String PREF_USER_EMAIL = "telrotra_pref_user_email";
    private static final String PREF_USER_RENEWAL_DIALOG_SHOWN = "telrotra_pref_renewal_dialog_shown";
    private static final String PREF_USER_HAS_SUBSCRIPTION = "telrotra_user_has_subscription";
    public static final String PREF_USER_LOCATION = "telrotra_pref_user_location";
    public static final String PREF_USER_CUSTOMER_SERVICE_NUMBER = "telrotra_pref_user_customer_service_number";
    private static final String PREF_USER_LICENSE_REQUIRED = "telrotra_pref_user_license_required";
    private static final String PREF_USER_MY_TELROTRA_ADDRESS = "telrotra_pref_user_my_telrotra_address";
    public static final String PREF_USER_ID = "telrotra_user_id";
    private static final String PREF_UNITS = "telrotra_units";

    public static final String DIVIDER = "--:--";

    private final SharedPreferences pref;
    private final Gson gson;

    @Inject
    public UserPreferencesHelper(Application context, Gson gson) {
        this.pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public void clear() {
        pref.edit().clear().apply();
    }

    public void saveAccessToken(String accessToken) {
        // An empty token clears every key in this file, not just the token, and nothing is stored.
        // The argument must not be null, because isEmpty is called on it.
        if(accessToken.isEmpty()) {
            clear();
            return;
        }
        pref.edit().putString(PREF_ACCESS_TOKEN, accessToken).apply();
    }

    public String getAccessToken() {
        return pref.getString(PREF_ACCESS_TOKEN, null);
    }

    public void saveRefreshToken(String refreshToken) {
        pref.edit().putString(PREF_REFRESH_TOKEN, refreshToken).apply();
    }

    public String getRefreshToken() {
        return pref.getString(PREF_REFRESH_TOKEN, null);
    }

    /**
     * Returns 0 when no expiry has been stored.
     */
    public long getExpiryToken() {
        return pref.getLong(PREF_EXPIRY_TOKEN, 0L);
    }

    public void setExpiryToken(long exp) {
        pref.edit().putLong(PREF_EXPIRY_TOKEN, exp).apply();
    }

    /**
     * With a null userInfo the JSON stays null, and putString with null removes the key in
     * SharedPreferences; the id is also saved as null, while the email is saved as "" rather than
     * null. Each of the three values goes through its own editor, so each one is applied
     * separately.
     */
    public void saveUserInfo(UserQuery userInfo) {
        String json = null;
        if (userInfo != null) {
            json = gson.toJson(userInfo);
        }
        saveUserId(userInfo != null ? userInfo.getId() : null);
        pref.edit().putString(PREF_USER_INFO, json).apply();

        saveUserEmail(userInfo != null ? userInfo.getEmail() : "");
    }

    public String getUserInfo() {
        return pref.getString(PREF_USER_INFO, null);
    }

    /**
     * Writes the raw string synchronously and returns commit()'s result, which is false if the
     * write failed; unlike saveUserInfo, it does not update the id or the email.
     */
    public boolean userInfoSet(String input) {
        boolean isSuccess = pref.edit().putString(PREF_USER_INFO, input).commit();

        return isSuccess;
    }

    public void saveUserLocation(double latitude, double longitude) {
        // Joins the two values with DIVIDER using Java's double-to-string form, e.g. 52.5 and 13.4
        // give "52.5--:--13.4".
        pref.edit().putString(PREF_USER_LOCATION, latitude + DIVIDER + longitude).apply();
    }

    public void saveUserEmail(String email) {
        pref.edit().putString(PREF_USER_EMAIL, email).apply();
    }

    public String getUserEmail() {
        return pref.getString(PREF_USER_EMAIL, null);
    }

    public boolean hasSubscription() { return pref.getBoolean(PREF_USER_HAS_SUBSCRIPTION, false); }

    public Location getUserLocation() {
        String userLocation = pref.getString(PREF_USER_LOCATION, null);

        if(userLocation == null) {
            return null;
        }

        // split treats DIVIDER as a regex, but it has no regex metacharacters, so it matches
        // literally. Negative values survive: "-33.9--:---18.4" splits into "-33.9" and "-18.4".
        String[] userPoints = userLocation.split(DIVIDER);

        // The provider string only labels the Location; latitude and longitude are the only fields
        // set from the stored value.
        Location loc = new Location("UserPreferenceHelper");
        loc.setLatitude(Double.parseDouble(userPoints[0]));
        loc.setLongitude(Double.parseDouble(userPoints[1]));

        return loc;
    }

    public String getCustomerServiceNumber(){
        return  pref.getString(PREF_USER_CUSTOMER_SERVICE_NUMBER, null);
    }

    public void saveCustomerServiceNumber(String number){
        pref.edit().putString(PREF_USER_CUSTOMER_SERVICE_NUMBER,number).apply();
    }

    public void saveRenewalDialogShown(boolean shown){
        pref.edit().putBoolean(PREF_USER_RENEWAL_DIALOG_SHOWN,shown).apply();
    }

    public boolean isRenewalDialogShown(){
        return pref.getBoolean(PREF_USER_RENEWAL_DIALOG_SHOWN,false);
    }

    public void saveLicenseRequired(boolean isLicenseRequired){
        pref.edit().putBoolean(PREF_USER_LICENSE_REQUIRED,isLicenseRequired).apply();
    }

    public boolean isLicenseRequired(){
        return pref.getBoolean(PREF_USER_LICENSE_REQUIRED,false);
    }

    public String getMyTelrotraAddress(){
        return pref.getString(PREF_USER_MY_TELROTRA_ADDRESS,null);
    }

    public void saveMyTelrotraAddress(String address){
        pref.edit().putString(PREF_USER_MY_TELROTRA_ADDRESS,address).apply();
    }

    public void saveUserId(String id){
        pref.edit().putString(PREF_USER_ID, id).apply();
    }

    public String getUserId(){
        return pref.getString(PREF_USER_ID, null);
    }

    public void setUnits(boolean units){ pref.edit().putBoolean(PREF_UNITS, units).apply(); } //true is metric and false is imperial

    /**
     * When units were never set, the default comes from ConverterUtils.usesMetricSystem for the
     * given context and is not saved, so it is worked out again on each call.
     */
    public boolean getUnits(Context context){ return pref.getBoolean(PREF_UNITS,ConverterUtils.usesMetricSystem(context)); }
}
