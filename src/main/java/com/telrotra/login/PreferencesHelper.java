/*
 * Stores app state as key-value pairs in one private SharedPreferences file, through typed getters
 * and setters with one key per value. The state covers ride progress, onboarding flags,
 * notification choices, map polygons, legal URLs and layout sizes. Every write goes through
 * apply(), so the in-memory value changes at once and the disk write happens in the background.
 * Ride fields are handled as a group: saveScooterRideData starts a ride and clearScooterRideData
 * resets its progress. The lottie JSON is the only value parsed with Gson, and the parsed map is
 * cached in memory until resetLotties drops it.
 */
package com.telrotra.login;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope, so injection sites share one instance and with it one lottieFileMap cache.
 */
@Singleton
public class PreferencesHelper {
  /**
   * Public, so other code can open the same file by this name; changing the string makes the app
   * read a different file, and values already stored are no longer seen.
   */
  public static final String PREF_FILE_NAME = "telrotra_pref_file";

  private static final String PREF_TERMS = "telrotra_pref_terms";
  private static final String PREF_INFO_SCREENS = "telrotra_pref_info_screens";
  private static final String PREF_AD_SCREENS = "telrotra_pref_ad_screens";
  private static final String PREF_RULES_SCREENS = "telrotra_pref_rules_screens";
  private static final String PREF_INFO_SCREEN_SEEN = "telrotra_pref_info_screen_seen";
  private static final String PREF_CURRENT_RIDE = "telrotra_pref_current_ride";
  private static final String PREF_USER_SCOOTER_TRIP_ID = "telrotra_pref_scooter_trip_id";
  private static final String PREF_USER_SCOOTER_TRIP_TIME = "telrotra_pref_scooter_trip_time";
  private static final String PREF_CURRENT_SCOOTER_DISTANCE = "telrotra_pref_current_scooter_distance";
  private static final String PREF_CURRENT_SCOOTER_LOCATIONS = "telrotra_pref_current_scooter_locations";
  private static final String PREF_SCOOTER_LOCATION_IMAGE = "telrotra_scooter_location_image";
  public static final String PREF_PRIMARY_LANGUAGE = "telrotra_pref_primary_language";
  private static final String PREF_SCOOTER_REGION = "telrotra_scooter_region";
  private static final String PREF_RED_POLYGONS = "telrotra_red_polygons";
  private static final String PREF_ALL_POLYGONS = "telrotra_all_polygons";
  private static final String PREF_APP_RATING = "telrotra_app_rating";
  private static final String PREF_SUPPORT_COUNT = "telrotra_support_count";
  private static final String PREF_SUPPORT_VISITED = "telrotra_support_visited";
  private static final String PREF_NOTIFICATIONS_EMAIL = "telrotra_notifications_email";
  private static final String PREF_NOTIFICATIONS_PUSH = "telrotra_notifications_push";
  private static final String PREF_NOTIFICATIONS_TEXT = "telrotra_notifications_text";
  private static final String PREF_TERMS_URL = "telrotra_terms_url";
  private static final String PREF_PRIVACY_URL = "telrotra_privacy_url";
  private static final String PREF_RULES_URL = "telrotra_rules_url";
  private static final String PREF_CONFIG_INFO = "telrotra_config_info";
  private static final String PREF_FLEET_TYPE = "telrotra_fleet_type";
  private static final String PREF_LOTTIES = "telrotra_lotties";
  private static final String PREF_LOTTIE_VERSIONS = "telrotra_lottie_versions";
  private static final String PREF_LOCATION_ALLOWED = "telrotra_location_allowed";
  private static final String PREF_GOOGLE_PAY = "telrotra_google_pay";
  private static final String PREF_STATUS_BAR_HEIGHT = "telrotra_status_bar_height";
  private static final String PREF_SCREEN_HEIGHT = "telrotra_screen_height";
  private static final String PREF_PAUSE_RESERVE_SCREENS_SEEN = "telrotra_pref_pause_reserve_screens_seen";
  private static final String PREF_MANDATORY_INFO_SEEN = "telrotra_mandatory_info_seen";

  /**
   * Stored in the same file as the telrotra-prefixed keys, so clear() removes it too.
   */
  private static final String KITCHEN_OUT_OF_AREA = "kitchen_out_of_area";

  /**
   * Separator between appended location strings; for example, stored "a" followed by new "b"
   * becomes "a--:--b".
   */
  private static final String DIVIDER = "--:--";
  private static final String TAG = PreferencesHelper.class.getSimpleName();
  private final SharedPreferences pref;
  private final Gson gson;

  /**
   * Parsed form of the lottie JSON, filled lazily by getLottieFiles; null means not yet parsed,
   * reset, or nothing stored.
   */
  private Map<String, LottieFile> lottieFileMap;

  @Inject
  public PreferencesHelper(Application application,
                           Gson gson) {
    // MODE_PRIVATE keeps the file readable only by this app.
    pref = application.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    this.gson = gson;
  }

  /**
   * Removes every key in the file in one edit, ride data and notification choices included, so
   * each getter then returns its default. lottieFileMap is left as is, so a cached map is still
   * returned until resetLotties is called.
   */
  public void clear() {
    pref.edit()
        .clear()
        .apply();
  }

  public boolean isIntroScreenSeen() {
    return pref.getBoolean(PREF_INFO_SCREEN_SEEN, false);
  }

  public void setIntroScreenSeen(boolean introScreenSeen) {
    pref.edit()
        .putBoolean(PREF_INFO_SCREEN_SEEN, introScreenSeen)
        .apply();
  }

  public void saveCurrentTripId(String tripId) {
    pref.edit().putString(PREF_USER_SCOOTER_TRIP_ID, tripId).apply();
  }

  public String getCurrentTripId() {
    // Null until a trip ID is saved, and again after clear.
    return pref.getString(PREF_USER_SCOOTER_TRIP_ID, null);
  }

  public void saveCurrentTripTime(String tripTime) {
    pref.edit().putString(PREF_USER_SCOOTER_TRIP_TIME, tripTime).apply();
  }

  public String getCurrentTripTime() {
    return pref.getString(PREF_USER_SCOOTER_TRIP_TIME, null);
  }

  /**
   * Stores the given value as is, replacing the earlier one; nothing is summed here.
   * clearScooterRideData passes 0 to reset it.
   */
  public void addToCurrentScooterDistance(float distance) {
    pref.edit().putFloat(PREF_CURRENT_SCOOTER_DISTANCE, distance).apply();
  }


  public float getCurrentScooterDistance() {
    // Returns 0 when nothing is stored.
    return pref.getFloat(PREF_CURRENT_SCOOTER_DISTANCE, 0);

  }
  /**
   * Keeps all locations of the current ride in one string. With nothing stored, the argument is
   * stored as is. Otherwise a non-null argument is appended after DIVIDER, and a null argument
   * clears the key; clearScooterRideData uses the null case to reset the list.
   */
  public void addToCurrentScooterLocations(String scooterLocations) {
    String locations = pref.getString(PREF_CURRENT_SCOOTER_LOCATIONS, null);
    if (locations == null) {
      pref.edit().putString(PREF_CURRENT_SCOOTER_LOCATIONS, scooterLocations).apply();
    } else {
      if (scooterLocations != null) {
        pref.edit().putString(PREF_CURRENT_SCOOTER_LOCATIONS, locations + DIVIDER + scooterLocations).apply();
      } else {
        // putString with null removes the key, so the next call sees nothing stored and starts a
        // new list.
        pref.edit().putString(PREF_CURRENT_SCOOTER_LOCATIONS, null).apply();
      }
    }
  }

  public boolean isScooterInRide() {
    return pref.getBoolean(PREF_CURRENT_RIDE, false);
  }

  public void setScooterInRide(boolean isInRide) {
    pref.edit().putBoolean(PREF_CURRENT_RIDE, isInRide).apply();
  }

  public void setPrimaryLanguage(String locale) {
    pref.edit().putString(PREF_PRIMARY_LANGUAGE, locale).apply();
  }

  public boolean isTermsAccepted() {
    return pref.getBoolean(PREF_TERMS, false);
  }

  public void setTermsAccepted(boolean termsAccepted) {
    pref.edit()
        .putBoolean(PREF_TERMS, termsAccepted)
        .apply();
  }

  public String getScooterLocationImage() {
    return pref.getString(PREF_SCOOTER_LOCATION_IMAGE, null);
  }

  public void setScooterLocationImage(String locationImage) {
    pref.edit().putString(PREF_SCOOTER_LOCATION_IMAGE, locationImage).apply();
  }

  public String getCurrentRegion() {
    return pref.getString(PREF_SCOOTER_REGION, null);
  }

  public void setCurrentRegion(String region) {
    pref.edit().putString(PREF_SCOOTER_REGION, region).apply();
  }

  public String getRedPolygons() {
    return pref.getString(PREF_RED_POLYGONS, null);
  }

  public void setRedPolygons(String polygons) {
    pref.edit().putString(PREF_RED_POLYGONS, polygons).apply();
  }

  public String getAllPolygons() {
    return pref.getString(PREF_ALL_POLYGONS, null);
  }

  public void setAllPolygons(String polygons) {
    pref.edit().putString(PREF_ALL_POLYGONS, polygons).apply();
  }

  public boolean isAppRated() {
    return pref.getBoolean(PREF_APP_RATING, false);
  }

  public void setAppRated(boolean isAppRated) {
    pref.edit().putBoolean(PREF_APP_RATING, isAppRated).apply();
  }

  public int getSupportCount() {
    return pref.getInt(PREF_SUPPORT_COUNT, 0);
  }

  public void setSupportCount(int supportCount) {
    pref.edit().putInt(PREF_SUPPORT_COUNT, supportCount).apply();
  }

  /**
   * The three notification flags default to true, so a new install or a cleared file reports every
   * channel as enabled.
   */
  public boolean getNotificationsEmail() {
    return pref.getBoolean(PREF_NOTIFICATIONS_EMAIL, true);
  }

  public void setNotificationsEmail(boolean isEnabled) {
    pref.edit().putBoolean(PREF_NOTIFICATIONS_EMAIL, isEnabled).apply();
  }

  public boolean getNotificationsPush() {
    return pref.getBoolean(PREF_NOTIFICATIONS_PUSH, true);
  }

  public void setNotificationsPush(boolean isEnabled) {
    pref.edit().putBoolean(PREF_NOTIFICATIONS_PUSH, isEnabled).apply();
  }

  public boolean getNotificationsText() {
    return pref.getBoolean(PREF_NOTIFICATIONS_TEXT, true);
  }

  public void setNotificationsText(boolean isEnabled) {
    pref.edit().putBoolean(PREF_NOTIFICATIONS_TEXT, isEnabled).apply();
  }

  public void saveTermsUrl(String termsUrl) {
    pref.edit().putString(PREF_TERMS_URL, termsUrl).apply();
  }

  public String getTermsUrl() {
    return pref.getString(PREF_TERMS_URL, null);
  }

  public void savePrivacyUrl(String privacyUrl) {
    pref.edit().putString(PREF_PRIVACY_URL, privacyUrl).apply();
  }

  public String getPrivacyUrl() {
    return pref.getString(PREF_PRIVACY_URL, null);
  }

  public void saveRulesUrl(String rulesUrl) {
    pref.edit().putString(PREF_RULES_URL, rulesUrl).apply();
  }

  public String getRulesUrl() {
    return pref.getString(PREF_RULES_URL, null);
  }

  public String getConfigInfo() {
    return pref.getString(PREF_CONFIG_INFO, null);
  }

  public String getFleetType() {
    // Defaults to an empty string rather than null, unlike the other string getters here.
    return pref.getString(PREF_FLEET_TYPE, "");
  }

  public void setFleetType(String fleetType) {
    pref.edit().putString(PREF_FLEET_TYPE, fleetType).apply();
  }

  /**
   * Returns the cached map if there is one; otherwise parses the stored JSON once with Gson and
   * caches the result. When nothing is stored it returns null and leaves the cache empty, so a
   * later call reads the preference again.
   */
  public Map<String, LottieFile> getLottieFiles() {
    if (lottieFileMap != null) {
      return lottieFileMap;
    }
    String json = pref.getString(PREF_LOTTIES, null);
    if (json == null) {
      return null;
    }
    // The anonymous TypeToken subclass keeps the generic Map type at runtime, so Gson builds
    // LottieFile values instead of generic maps.
    Type mapType = new TypeToken<Map<String, LottieFile>>() {
    }.getType();
    lottieFileMap = gson.fromJson(json, mapType);
    return lottieFileMap;
  }

  /**
   * Stores the raw JSON only and leaves the cached map alone; call resetLotties afterwards so that
   * getLottieFiles parses the new JSON.
   */
  public void setLottieFiles(String json) {
    pref.edit().putString(PREF_LOTTIES, json).apply();
  }

  public boolean isLocationAllowed() {
    return pref.getBoolean(PREF_LOCATION_ALLOWED, false);
  }

  public void setLocationAllowed(boolean isLocationAllowed) {
    pref.edit().putBoolean(PREF_LOCATION_ALLOWED, isLocationAllowed).apply();
  }

  public boolean isGooglePayShown() {
    return pref.getBoolean(PREF_GOOGLE_PAY, false);
  }

  public void setGooglePayShown(boolean isGooglePayShown) {
    pref.edit().putBoolean(PREF_GOOGLE_PAY, isGooglePayShown).apply();
  }

  /**
   * Both size values default to 0 until first set, so callers see 0 rather than a measured size
   * before then.
   */
  public int getStatusBarHeight() {
    return pref.getInt(PREF_STATUS_BAR_HEIGHT, 0);
  }

  public void setStatusBarHeight(int statusBarHeight) {
    pref.edit().putInt(PREF_STATUS_BAR_HEIGHT, statusBarHeight).apply();
  }

  public int getScreenHeight() {
    return pref.getInt(PREF_SCREEN_HEIGHT, 0);
  }

  public void setScreenHeight(int screenHeight) {
    pref.edit().putInt(PREF_SCREEN_HEIGHT, screenHeight).apply();
  }

  /**
   * Starts a ride by storing time and ID, then raising the in-ride flag last; each call applies
   * its own edit.
   */
  public void saveScooterRideData(String tripTime, String tripId) {
    saveCurrentTripTime(tripTime);
    saveCurrentTripId(tripId);
    setScooterInRide(true);
  }

  /**
   * Resets ride progress by clearing the location list, setting distance to 0 and lowering the
   * in-ride flag. The trip ID and trip time stay stored.
   */
  public void clearScooterRideData() {
    addToCurrentScooterLocations(null);
    addToCurrentScooterDistance(0);
    setScooterInRide(false);
  }

  public void saveInfoScreens(String screens) {
    pref.edit().putString(PREF_INFO_SCREENS, screens).apply();
  }

  public void saveAdScreens(String screens) {
    pref.edit().putString(PREF_AD_SCREENS, screens).apply();
  }

  public String getAdScreens() {
    return pref.getString(PREF_AD_SCREENS, null);
  }

  public void saveRulesScreens(String screens) {
    pref.edit().putString(PREF_RULES_SCREENS, screens).apply();
  }

  /**
   * Drops only the in-memory map; the stored JSON stays, and the next getLottieFiles call parses
   * it again.
   */
  public void resetLotties() {
    lottieFileMap = null;
  }

  public boolean isPauseReserveScreensSeen() {
    return pref.getBoolean(PREF_PAUSE_RESERVE_SCREENS_SEEN, false);
  }

  public void setIsPauseReserveScreenSeen(boolean isShown) {
    pref.edit().putBoolean(PREF_PAUSE_RESERVE_SCREENS_SEEN, isShown).apply();
  }

  public boolean isMandatoryInfoSeen() {
    return pref.getBoolean(PREF_MANDATORY_INFO_SEEN, false);
  }

  public void setMandatoryInfoSeen(boolean isSeen) {
    pref.edit().putBoolean(PREF_MANDATORY_INFO_SEEN, isSeen).apply();
  }

  public boolean isKitchenOutOfArea() {
    return pref.getBoolean(KITCHEN_OUT_OF_AREA, false);
  }

  public void setKitchenOutOfArea(boolean isOutOfArea) {
    pref.edit().putBoolean(KITCHEN_OUT_OF_AREA, isOutOfArea).apply();
  }
}
