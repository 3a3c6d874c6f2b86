/*
 * Keeps the app's chosen language in default shared preferences and applies it in two places: the
 * Lokalise SDK, through changeLocale, and an Android Context configuration, through loadLocale. A
 * language may carry a region or script after an underscore, which is split off before use.
 * getLanguage prefers the stored value and otherwise falls back to the system language.
 */
package com.telrotra.live.android.core.common.helpers.lokalise

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.preference.PreferenceManager
import androidx.core.os.ConfigurationCompat
import com.lokalise.sdk.Lokalise
import java.util.Locale

object LokaliseManager {
    const val LANGUAGE_ENGLISH_USA = "en"
    const val LANGUAGE_ITALIAN = "it"
    const val LANGUAGE_SERBIAN = "sr"
    const val SCRIPT_SERBIAN_LATIN = "Latn"
    private const val LANGUAGE_KEY = "language_key"

    /**
     * Refreshes translations, then, for example, passes "en_US" as setLocale("en", "US"), and
     * finally stores the raw string for loadLocale.
     */
    fun changeLocale(context: Context, language: String) {
        Lokalise.updateTranslations()

        if (language.contains("_")) {
            val array = extractLanguageWithRegion(language)
            Lokalise.setLocale(array[0], array[1])
        } else {
            Lokalise.setLocale(language)
        }

        saveLanguage(context, language)
    }

    fun loadLocale(context: Context): Context {
        // Locale("en_US") lowercases the whole code to "en_us"; createProperLocale then splits it
        // and uppercases the region, giving language "en" and region "US".
        val locale = Locale(getLanguage(context))
        val properLocale = createProperLocale(locale.toString())

        // Changes the JVM default locale as well; the given context is left untouched, so callers
        // must use the returned one.
        Locale.setDefault(properLocale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)

        configuration.setLocale(properLocale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Order of precedence: the stored preference, then the first system locale's language, then
     * "en" if that lookup throws.
     */
    fun getLanguage(context: Context?): String? {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        var systemLanguage: String? = LANGUAGE_ENGLISH_USA

        try {
            systemLanguage = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language
        } catch (e: Exception) {
        }

        return preferences.getString(LANGUAGE_KEY, systemLanguage)
    }

    /**
     * commit() writes synchronously, so the value is on disk before changeLocale returns.
     */
    @SuppressLint("ApplySharedPref")
    private fun saveLanguage(context: Context, language: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(LANGUAGE_KEY, language).commit()
    }

    /**
     * Maps a Serbian default to the Latin script; every other default locale is returned
     * unchanged.
     */
    fun defaultLocale(): Locale {
        val defaultLocale = Locale.getDefault()
        if (defaultLocale.language == LANGUAGE_SERBIAN) {
            return Locale.Builder().setLanguage(LANGUAGE_SERBIAN).setScript(SCRIPT_SERBIAN_LATIN).build()
        } else {
            return defaultLocale
        }
    }

    /**
     * Reads a separate preference file; a missing value, or one containing "{", falls back to the
     * device default language.
     */
    fun getPhoneLocale(context: Context): Locale {
        val prefs = context.getSharedPreferences("telrotra_pref_file", Context.MODE_PRIVATE)

        val phoneLangPref = prefs.getString("telrotra_pref_primary_language", null)

        val language = if (phoneLangPref == null || phoneLangPref.contains("{")) Locale.getDefault().language else phoneLangPref

        return Locale(language)
    }

    private fun createProperLocale(languageCode: String): Locale {
        return if (languageCode.contains("_")) {
            val array = extractLanguageWithRegion(languageCode)
            Locale(array[0], array[1].uppercase(Locale.getDefault()))
        } else {
            Locale(languageCode)
        }
    }

    /**
     * Splits on every underscore; callers read only indices 0 and 1.
     */
    private fun extractLanguageWithRegion(languageCode: String): Array<String> {
        val array = languageCode.split(Regex("_")).toTypedArray()
        return array
    }
}
