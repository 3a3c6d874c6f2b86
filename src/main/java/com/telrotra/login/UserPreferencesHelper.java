/*
 * Typed key-value store over one private SharedPreferences file, covering registration scratch
 * data, auth tokens, user profile fields and flags. Writes use apply(), except userInfoSet, which
 * commits synchronously and reports whether the write succeeded. Some writes cascade:
 * saveRegisterPassword removes the social sign-in fields, and saveAccessToken removes every
 * registration key after a login, or wipes the whole file when the token is empty. clear() also
 * posts SessionState.INVALID to the LiveData returned by getSessionState, so observers learn that
 * the session ended.
 */
package com.telrotra.login;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserPreferencesHelper {
    public static final String PREF_FILE_NAME = "telrotra_user_pref_file";
    public static final String PREF_IS_USER_CREATED = "telrotra_pref_is_user_created";
    public static final String PREF_USER_LOCATION = "telrotra_pref_user_location";
    public static final String PREF_USER_CUSTOMER_SERVICE_NUMBER = "telrotra_pref_user_customer_service_number";
    /**
     * Separator placed between latitude and longitude in the stored location string; it has no
     * regex metacharacters, so String.split matches it literally.
     */
    public static final String DIVIDER = "--:--";

    private static final String PREF_REGISTER_EMAIL = "telrotra_pref_register_email";
    private static final String PREF_REGISTER_PASSWORD = "telrotra_pref_register_password";
    private static final String PREF_REGISTER_TEMP_ID = "telrotra_pref_register_temp_id";
    private static final String PREF_REGISTER_PHONE = "telrotra_pref_register_phone";
    private static final String PREF_REGISTER_FACEBOOK_TOKEN = "telrotra_pref_register_facebook_token";
    private static final String PREF_REGISTER_FACEBOOK_ID = "telrotra_pref_register_facebook_id";
    private static final String PREF_REGISTER_GOOGLE_TOKEN = "telrotra_pref_register_google_token";
    private static final String PREF_REGISTER_FLOW = "telrotra_pref_register_flow";
    private static final String PREF_REGISTER_FIRST_NAME = "telrotra_pref_register_first_name";
    private static final String PREF_REGISTER_LAST_NAME = "telrotra_pref_register_last_name";
    private static final String PREF_REGISTER_SKIP_TOKEN = "telrotra_pref_register_skip_token";

    private static final String PREF_ACCESS_TOKEN = "telrotra_pref_access_token";
    private static final String PREF_REFRESH_TOKEN = "telrotra_pref_refresh_token";
    private static final String PREF_EXPIRY_TOKEN = "telrotra_pref_expiry_token";

    private static final String PREF_USER_INFO = "telrotra_pref_user_info";
    private static final String PREF_UNITS = "telrotra_units";
    private static final String PREF_USER_EMAIL = "telrotra_pref_user_email";
    private static final String PREF_USER_HAS_SUBSCRIPTION = "telrotra_user_has_subscription";
    private static final String PREF_USER_RENEWAL_DIALOG_SHOWN = "telrotra_pref_renewal_dialog_shown";
    private static final String PREF_USER_LICENSE_REQUIRED = "telrotra_pref_user_license_required";
    private static final String PREF_USER_MY_TELROTRA_ADDRESS = "telrotra_pref_user_my_telrotra_address";

    private final SharedPreferences pref;
    private final Gson gson;
    /**
     * Receives SessionState.INVALID from clear(); no other method here posts to it.
     */
    private SingleLiveData<SessionState> sessionState = new SingleLiveData<>();

    @Inject
    public UserPreferencesHelper(final Application application, Gson gson) {
        // One private file holds every key, so clear() removes all of them together.
        pref = application.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public LiveData<SessionState> getSessionState() {
        return sessionState;
    }

    public void clear() {
        // The INVALID state is posted before the file is wiped; apply() then writes the removal to
        // disk in the background.
        sessionState.postValue(SessionState.INVALID);
        pref.edit().clear().apply();
    }

    public String getRegisterFlow() {
        String flow = pref.getString(PREF_REGISTER_FLOW, null);
        return flow;
    }

    public void setRegisterFlow(String registerFlow) {
        // Passing null to putString removes the key, so the getter then returns its default of
        // null; the same holds for every String setter here.
        pref.edit().putString(PREF_REGISTER_FLOW, registerFlow).apply();
    }

    public void saveRegisterEmail(String registerEmail) {
        pref.edit().putString(PREF_REGISTER_EMAIL, registerEmail).apply();
    }

    public String getRegisterEmail() {
        return pref.getString(PREF_REGISTER_EMAIL, null);
    }

    public void saveRegisterPassword(String registerPassword) {
        pref.edit().putString(PREF_REGISTER_PASSWORD, registerPassword).apply();
        // Saving a password, or passing null to it, also removes the flow, names, Facebook token
        // and id, and Google token.
        removeSocialSignInInfo();
    }

    public String getRegisterPassword() {
        return pref.getString(PREF_REGISTER_PASSWORD, null);
    }

    public void saveRegisterTempId(String registerTempId) {
        pref.edit().putString(PREF_REGISTER_TEMP_ID, registerTempId).apply();
    }

    public String getPrefRegisterTempId() {
        return pref.getString(PREF_REGISTER_TEMP_ID, null);
    }

    public void saveRegisterPhone(String registerPhone) {
        pref.edit().putString(PREF_REGISTER_PHONE, registerPhone).apply();
    }

    public String getPrefRegisterPhone() {
        return pref.getString(PREF_REGISTER_PHONE, null);
    }

    public void saveRegisterFirstName(String firstName) {
        pref.edit().putString(PREF_REGISTER_FIRST_NAME, firstName).apply();
    }

    public String getRegisterFirstName() {
        return pref.getString(PREF_REGISTER_FIRST_NAME, null);
    }

    public void saveRegisterLastName(String lastName) {
        pref.edit().putString(PREF_REGISTER_LAST_NAME, lastName).apply();
    }

    public String getRegisterLastName() {
        return pref.getString(PREF_REGISTER_LAST_NAME, null);
    }


    public void saveRegisterFacebookToken(String facebookToken) {
        pref.edit().putString(PREF_REGISTER_FACEBOOK_TOKEN, facebookToken).apply();
    }

    public String getRegisterFacebookToken() {
        return pref.getString(PREF_REGISTER_FACEBOOK_TOKEN, null);
    }

    public void saveRegisterFacebookId(String facebookId) {
        pref.edit().putString(PREF_REGISTER_FACEBOOK_ID, facebookId).apply();
    }

    public String getRegisterFacebookId() {
        return pref.getString(PREF_REGISTER_FACEBOOK_ID, null);
    }

    public void saveRegisterGoogleToken(String googleToken) {
        pref.edit().putString(PREF_REGISTER_GOOGLE_TOKEN, googleToken).apply();
    }

    public String getRegisterGoogleToken() {
        return pref.getString(PREF_REGISTER_GOOGLE_TOKEN, null);
    }

    public void saveAccessToken(String accessToken) {
        // An empty token is treated as a logout and clears the whole file, including the session
        // state; a null token reaches isEmpty() unchecked.
        if (accessToken.isEmpty()) {
            clear();
            return;
        }
        pref.edit().putString(PREF_ACCESS_TOKEN, accessToken).apply();
        // After a login every registration key is removed: these calls clear five keys, and
        // saveRegisterPassword(null) clears the other six.
        saveRegisterEmail(null);
        saveRegisterPassword(null);
        saveRegisterTempId(null);
        saveRegisterPhone(null);
        saveRegisterSkipToken(null);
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

    public long getExpiryToken() {
        // Returns 0 when no expiry has been stored.
        return pref.getLong(PREF_EXPIRY_TOKEN, 0);
    }

    public void setExpiryToken(long expiryToken) {
        pref.edit().putLong(PREF_EXPIRY_TOKEN, expiryToken).apply();
    }

    public String getUserInfo() {
        String user = pref.getString(PREF_USER_INFO, null);
        return user;
    }

    public boolean userInfoSet(String user) {
        // commit() writes synchronously and returns whether the write succeeded, unlike the
        // apply() calls elsewhere.
        return pref.edit().putString(PREF_USER_INFO, user).commit();
    }

    public void setUnits(boolean unit) {
        pref.edit().putBoolean(PREF_UNITS, unit).apply();
    }

    public void saveUserLocation(double latitude, double longitude) {
        // For example, latitude 12.5 and longitude -3.25 are stored as "12.5--:---3.25", which
        // getUserLocation splits back into "12.5" and "-3.25".
        pref.edit().putString(PREF_USER_LOCATION, latitude + DIVIDER + longitude).apply();
    }

    public void saveUserEmail(String email) {
        pref.edit().putString(PREF_USER_EMAIL, email).apply();
    }

    public String getUserEmail() {
        String userEmail = pref.getString(PREF_USER_EMAIL, null);
        return userEmail;
    }

    public boolean hasSubscription() {
        // Nothing in this class writes this key, so the value comes from elsewhere or defaults to
        // false.
        return pref.getBoolean(PREF_USER_HAS_SUBSCRIPTION, false);
    }

    public Location getUserLocation() {
        String userLocation = pref.getString(PREF_USER_LOCATION, null);
        // Returns null when no location has been saved.
        if (userLocation == null) return null;

        String[] coordinates = userLocation.split(DIVIDER);
        // The provider string only labels the Location; the coordinates come from the two parts of
        // the split.
        Location location = new Location("UserPreferenceHelper");
        location.setLatitude(Double.parseDouble(coordinates[0]));
        location.setLongitude(Double.parseDouble(coordinates[1]));
        return location;
    }

    /**
     * Each call below applies its own edit, so the fields are removed one after another rather
     * than in a single transaction.
     */
    private void removeSocialSignInInfo() {
        setRegisterFlow(null);
        saveRegisterFirstName(null);
        saveRegisterLastName(null);
        saveRegisterFacebookToken(null);
        saveRegisterFacebookId(null);
        saveRegisterGoogleToken(null);
    }

    public boolean isUserCreated() {
        return pref.getBoolean(PREF_IS_USER_CREATED, false);
    }

    public void setIsUserCreated(boolean isUserCreated) {
        pref.edit().putBoolean(PREF_IS_USER_CREATED, isUserCreated).apply();
    }

    public String getCustomerServiceNumber() {
        return pref.getString(PREF_USER_CUSTOMER_SERVICE_NUMBER, null);
    }

    public void saveCustomerServiceNumber(String number) {
        pref.edit().putString(PREF_USER_CUSTOMER_SERVICE_NUMBER, number).apply();
    }

    /**
     * Each of these boolean flags reads false until it is first saved.
     */
    public void saveRenewalDialogShown(boolean shown) { pref.edit().putBoolean(PREF_USER_RENEWAL_DIALOG_SHOWN, shown).apply();}

    public boolean isRenewalDialogShown() { return pref.getBoolean(PREF_USER_RENEWAL_DIALOG_SHOWN, false);}

    public void saveLicenseRequired(boolean required) { pref.edit().putBoolean(PREF_USER_LICENSE_REQUIRED, required).apply();}

    public boolean isLicenseRequired() { return pref.getBoolean(PREF_USER_LICENSE_REQUIRED, false);}

    public String getMyTelrotraAddress() { return pref.getString(PREF_USER_MY_TELROTRA_ADDRESS, null);}

    public void saveMyTelrotraAddress(String address) { pref.edit().putString(PREF_USER_MY_TELROTRA_ADDRESS, address).apply();}

    /**
     * saveAccessToken clears this token after a successful login.
     */
    public void saveRegisterSkipToken(String token) {
        pref.edit().putString(PREF_REGISTER_SKIP_TOKEN, token).apply();
    }

    public String getRegisterSkipToken() {
        return pref.getString(PREF_REGISTER_SKIP_TOKEN, null);
    }
}
