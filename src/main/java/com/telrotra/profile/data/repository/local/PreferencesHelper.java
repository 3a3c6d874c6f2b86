/*
 * Stores app-wide settings in a private SharedPreferences file: flags, counters, notification
 * choices, screen heights, URLs and JSON strings for config, lottie files and sorted languages.
 * Setters write with apply(), so a change is visible to later reads at once while the disk write
 * runs in the background. Lottie files are parsed once and kept in lottieFileMap, which all users
 * of the singleton share and only resetLotties() drops. Missing keys fall back to per-getter
 * defaults: true for the three notification choices, false or 0 for the other flags and counters,
 * and null for strings.
 */
package com.telrotra.profile.data.repository.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrotra.android.core.data.entity.Config;
import com.telrotra.profile.data.entity.language.LanguageModel;
import com.telrotra.profile.data.entity.lottie.LottieFile;
import com.telrotra.profile.data.repository.remote.APIService;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds app settings in "telrotra_pref_file". User session data lives in a separate file, so clear()
 * here leaves tokens and the profile untouched.
 */
@Singleton
public class PreferencesHelper {

    public static final String PREF_FILE_NAME = "telrotra_pref_file";
    private static final String PREF_LOCATION_ALLOWED = "telrotra_location_allowed";
    private static final String PREF_GOOGLE_PAY = "telrotra_google_pay";
    private static final String PREF_NOTIFICATIONS_EMAIL = "telrotra_notifications_email";
    private static final String PREF_NOTIFICATIONS_PUSH = "telrotra_notifications_push";
    private static final String PREF_NOTIFICATIONS_TEXT = "telrotra_notifications_text";
    private static final String PREF_LOTTIES = "telrotra_lotties";
    private static final String PREF_LOTTIE_VERSIONS = "telrotra_lottie_versions";
    private static final String PREF_CONFIG_INFO = "telrotra_config_info";
    private static final String TAG = "PreferencesHelper";
    private static final String PREF_PRIVACY_URL = "telrotra_privacy_url";
    private static final String PREF_TERMS_URL = "telrotra_terms_url";
    public static final String PREF_PRIMARY_LANGUAGE = "telrotra_pref_primary_language";
    private static final String PREF_SUPPORT_COUNT = "telrotra_support_count";
    private static final String PREF_SUPPORT_VISITED = "telrotra_support_visited";
    private static final String PREF_TERMS = "telrotra_pref_terms";
    private static final String PREF_STATUS_BAR_HEIGHT = "telrotra_status_bar_height";
    private static final String PREF_SCREEN_HEIGHT = "telrotra_screen_height";
    private static final String PREF_SORTED_LANGUAGES = "telrotra_sorted_languages";
    private static final String PREF_APP_RATING = "telrotra_app_rating";
    private static final String DIVIDER = "--:--";

    private final SharedPreferences pref;
    private final Gson gson;

    /**
     * Parsed form of the PREF_LOTTIES JSON; null means it has not been read yet, was reset, or
     * nothing was stored.
     */
    private Map<String, LottieFile> lottieFileMap;

    @Inject
    public PreferencesHelper(Application context, Gson gson) {
        this.pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * Removes every key in this file at once, including the language and the terms flag;
     * lottieFileMap is left as it is, so getLottieFiles keeps returning the old map until
     * resetLotties is called.
     */
    public void clear() {
        pref.edit().clear().apply();
    }

    public String getPrimaryLanguage() {
        String defaultLanguage = pref.getString(PREF_PRIMARY_LANGUAGE,null);
        // A stored value containing "{" is not used as a language code and is handled the same way
        // as no value at all, e.g. a stored "{...}" falls back exactly as null does.
        if(defaultLanguage == null || defaultLanguage.contains("{")) {
            defaultLanguage = "en";
            // "en" is set before the try so that it survives if reading the system locale throws;
            // otherwise the language of the first system locale replaces it, e.g. "de" when German
            // is listed first. The fallback is returned but never saved.
            try {
                defaultLanguage = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
            } catch (Exception e) {
                // keep English as the fallback
            }
        }
        return defaultLanguage;
    }

    public void setPrimaryLanguage(String lang) {
        pref.edit().putString(PREF_PRIMARY_LANGUAGE, lang).apply();
    }

    public boolean isTermsAccepted() {
        return pref.getBoolean(PREF_TERMS, false);
    }

    public void setTermsAccepted(boolean accepted) {
        pref.edit().putBoolean(PREF_TERMS, accepted).apply();
    }

    public int getSupportCount() {
        return pref.getInt(PREF_SUPPORT_COUNT, 0);
    }

    public void setSupportCount(int supportCount) {
        pref.edit().putInt(PREF_SUPPORT_COUNT, supportCount).apply();
    }

    public boolean getNotificationsEmail() { return pref.getBoolean(PREF_NOTIFICATIONS_EMAIL, true); }

    public void setNotificationsEmail(boolean pushNotification) {
        pref.edit().putBoolean(PREF_NOTIFICATIONS_EMAIL, pushNotification).apply();
    }

    public boolean getNotificationsPush() { return pref.getBoolean(PREF_NOTIFICATIONS_PUSH, true); }

    public void setNotificationsPush(boolean pushNotification) { pref.edit().putBoolean(PREF_NOTIFICATIONS_PUSH, pushNotification).apply(); }

    public boolean getNotificationsText() { return pref.getBoolean(PREF_NOTIFICATIONS_TEXT, true); }

    public void setNotificationsText(boolean pushNotification) { pref.edit().putBoolean(PREF_NOTIFICATIONS_TEXT, pushNotification).apply(); }

    public void saveTermsUrl(String url){
        pref.edit().putString(PREF_TERMS_URL, url).apply();
    }

    public String getTermsUrl() {
        return pref.getString(PREF_TERMS_URL, null);
    }

    public void savePrivacyUrl(String url) {
        pref.edit().putString(PREF_PRIVACY_URL, url).apply();
    }

    public String getPrivacyUrl() {
        return pref.getString(PREF_PRIVACY_URL, null);
    }

    /**
     * Stores the Config as a JSON string; getConfigInfo returns that raw string, not a Config, so
     * callers parse it themselves.
     */
    public void saveConfigInfo(Config lottieFile) {
        pref.edit().putString(PREF_CONFIG_INFO, gson.toJson(lottieFile)).apply();
    }

    public String getConfigInfo() {
        return pref.getString(PREF_CONFIG_INFO, null);
    }

    /**
     * Returns the cached map when there is one; otherwise it parses the stored JSON and caches the
     * result. When nothing is stored it returns null and caches nothing, so a later save is picked
     * up on the next call.
     */
    public Map<String, LottieFile> getLottieFiles() {
        if(lottieFileMap != null) {
            return lottieFileMap;
        }

        String input = pref.getString(PREF_LOTTIES, null);
        if(input == null) {
            return null;
        }

        Type mapType = new TypeToken<Map<String, LottieFile>>(){}.getType();

        lottieFileMap = gson.fromJson(input, mapType);
        return lottieFileMap;
    }

    /**
     * Stores the JSON exactly as given and does not touch lottieFileMap; call resetLotties
     * afterwards, or getLottieFiles keeps returning the earlier parse.
     */
    public void setLottieFiles(String lottieFiles) {
        pref.edit().putString(PREF_LOTTIES, lottieFiles).apply();
    }

    public boolean isLocationAllowed() { return pref.getBoolean(PREF_LOCATION_ALLOWED, false); }

    public void setLocationAllowed(boolean allow) {  pref.edit().putBoolean(PREF_LOCATION_ALLOWED, allow).apply(); }

    public boolean isGooglePayShown() { return pref.getBoolean(PREF_GOOGLE_PAY, false); }

    public void setGooglePayShown(boolean allow) {  pref.edit().putBoolean(PREF_GOOGLE_PAY, allow).apply(); }

    public int getStatusBarHeight(){ return pref.getInt(PREF_STATUS_BAR_HEIGHT, 0); }

    public void setStatusBarHeight(int height){ pref.edit().putInt(PREF_STATUS_BAR_HEIGHT, height).apply(); }

    public int getScreenHeight() { return pref.getInt(PREF_SCREEN_HEIGHT, 0); }

    public void setScreenHeight(int height) { pref.edit().putInt(PREF_SCREEN_HEIGHT, height).apply(); }

    public void resetLotties(){ lottieFileMap = null; }

    public void saveSortedLanguages(String langs){ pref.edit().putString(PREF_SORTED_LANGUAGES, langs).apply();}

    /**
     * Parses with APIService.Creator.gson rather than the injected gson, so that instance's
     * settings apply here. Gson returns null for a null string, so the result is null when no list
     * has been saved.
     */
    public List<LanguageModel> getSortedLanguages(){
        Type listLang = new TypeToken<List<LanguageModel>>() {}.getType();
        Gson gson = APIService.Creator.gson;
        return  gson.fromJson(pref.getString(PREF_SORTED_LANGUAGES, null), listLang);
    }

    public boolean isAppRated(){ return pref.getBoolean(PREF_APP_RATING, false); }

    public void setAppRated(boolean rated){ pref.edit().putBoolean(PREF_APP_RATING, rated).apply(); }
}
