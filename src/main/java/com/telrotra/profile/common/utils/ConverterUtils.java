package com.telrotra.profile.common.utils;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * Unit helpers of the settings screens.
 */
public class ConverterUtils {

    /**
     * False in the countries that measure in miles (the United States, Liberia and Myanmar), true
     * elsewhere, by the country of the device's first locale.
     */
    public static boolean usesMetricSystem(Context context) {
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        String country = locale != null ? locale.getCountry() : "";
        return !("US".equals(country) || "LR".equals(country) || "MM".equals(country));
    }
}
