package com.telrotra.login.util;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.telrotra.login.CountryModel;

import java.util.Locale;

public class AppUtils {

    /**
     * The device's country as an ISO code ("IT"): the SIM's, else the network's, else the locale's.
     */
    public static String requestHint(Activity activity) {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        if ((country == null || country.isEmpty()) && telephony != null) country = telephony.getNetworkCountryIso();
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        return country.toUpperCase(Locale.ROOT);
    }

    /**
     * The calling code of the device's country as bare digits ("39"), or "" when unknown.
     */
    public static String getCountryZipCode(Activity activity) {
        CountryModel country = CountryModel.fromString(requestHint(activity));
        return country != null ? String.valueOf(country.getCountryCode()) : "";
    }

    /**
     * The string resource named key; throws Resources.NotFoundException when there is none.
     */
    public static String getStringResourceByName(Context context, String key) {
        return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
    }
}
