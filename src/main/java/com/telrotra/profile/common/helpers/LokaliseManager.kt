/*
 * Keeps the app's chosen language and applies it to the Lokalise SDK, the JVM default Locale and a
 * context. changeLocale refreshes Lokalise translations, sets its locale and then saves the code
 * under LANGUAGE_KEY in the default shared preferences. getLanguage reads that code back, falling
 * back to the system language, and loadLocale turns it into a Locale and returns a reconfigured
 * context. getPhoneLocale and getZendeskLocale instead read PREF_PRIMARY_LANGUAGE from a separate
 * preferences file. The companion functions build a new manager for each call.
 */
package com.telrotra.profile.common.helpers

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.preference.PreferenceManager

import androidx.core.os.ConfigurationCompat

import com.lokalise.sdk.Lokalise

import java.util.Locale

class LokaliseManager(context: Context?) {
    /**
     * Mutable because loadLocale replaces it with the reconfigured context, which later calls on
     * this instance then use.
     */
    private var context: Context? = context
    companion object {
        private const val LANGUAGE_KEY = "language_key"
        const val LANGUAGE_PORTUGUESE = "pt_PT"
        const val SUPPORT_PORTUGUESE_CODE = "pt"
        const val LANGUAGE_SPANISH = "es"
        const val LANGUAGE_LATIN_AMERICA = "es_419"
        const val SERVER_CODE_LATIN_AMERICA = "es_XL"
        const val LANGUAGE_ENGLISH_USA = "en"
        const val LANGUAGE_SERBIAN = "sr"
        const val LANGUAGE_GERMAN = "de"
        const val LANGUAGE_FRANCE = "fr"
        const val LANGUAGE_FRENCH_CANADA = "fr_CA"
        const val LANGUAGE_ENGLISH_CANADA = "en_CA"
        const val LANGUAGE_ENGLISH_UK = "en_GB"
        const val LANGUAGE_ITALIAN = "it"
        const val PREF_FILE_NAME = "telrotra_pref_file"
        const val PREF_PRIMARY_LANGUAGE = "telrotra_pref_primary_language"

        /**
         * Each call builds a throwaway manager, so nothing persists between calls except the
         * preferences.
         */
        @JvmStatic
        fun getLanguage(context: Context?): String? = LokaliseManager(context).getLanguage()

        @JvmStatic
        fun changeLocale(context: Context?, language: String) = LokaliseManager(context).changeLocale(language)
    }

    fun getPhoneLocale(): Locale {
        val sharedPrefs = context?.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        var language = sharedPrefs?.getString(PREF_PRIMARY_LANGUAGE, null)
        // A stored value containing "{" is treated as missing, so the device's default language is
        // used instead.
        if (language == null || language.contains("{")) {
            language = Locale.getDefault().language
        }
        return Locale(language)
    }

    /**
     * Maps stored codes to the locale used here: es and es_419 give es, en and en_CA give "en-US",
     * and fr_CA gives fr. Any other code, such as de, is passed to Locale unchanged.
     */
    fun getZendeskLocale(): Locale {
        val sharedPrefs = context?.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
        var language = sharedPrefs?.getString(PREF_PRIMARY_LANGUAGE, null)
        if (language == null || language.contains("{")) {
            language = Locale.getDefault().language
        }
        language?.let {
            when (it) {
                LANGUAGE_SPANISH, LANGUAGE_LATIN_AMERICA ->
                {
                    language = LANGUAGE_SPANISH
                    return Locale(language)
                }
                LANGUAGE_ENGLISH_CANADA, LANGUAGE_ENGLISH_USA ->
                {
                    language = "en-US"
                    return Locale(language)
                }
                LANGUAGE_FRENCH_CANADA ->
                {
                    language = LANGUAGE_FRANCE
                    return Locale(language)
                }
            }
        }
        return Locale(language)
    }

    /**
     * Codes with an underscore become a language plus an upper-cased region, so "pt_pt" becomes
     * pt_PT. Codes without one become a language-only Locale.
     */
    private fun createProperLocale(formattedLocale: String) : Locale {
        return if (formattedLocale.contains("_")) {
            val substrings = extractLanguageWithRegion(formattedLocale)
            val language = substrings[0]
            var country = substrings[1]
            country = country.uppercase(Locale.getDefault())
            Locale(language, country)
        }
        else Locale(formattedLocale)

    }

    /**
     * A saved choice always wins. Otherwise the system's first locale language is used; "en" is
     * used only if reading the system locales throws.
     */
    fun getLanguage(): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var locale: String? = LANGUAGE_ENGLISH_USA
        try {
            locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                ?.language
        } catch (e: Exception) {
        }
        return prefs.getString(LANGUAGE_KEY, locale)
    }

    private fun saveLanguage(language: String?) {
        // commit writes synchronously, so a getLanguage call that follows changeLocale already
        // sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(LANGUAGE_KEY, language).commit()
    }

    fun loadLocale(): Context? {
        val preferenceLocale = getLanguage()
        // Locale(String) lowercases its argument, so "pt_PT" becomes "pt_pt" here.
        // createProperLocale then upper-cases the region again.
        var language = Locale(preferenceLocale).toString()
        val locale = createProperLocale(language)

        // Setting the JVM default makes Locale.getDefault() elsewhere follow the chosen language.
        Locale.setDefault(locale)
        val configuration = Configuration(context?.resources?.configuration)
        configuration.setLocale(locale)

        context = context?.createConfigurationContext(configuration)
        return context
    }

    /**
     * A regional code is passed to Lokalise as language and region, so "es_419" becomes ("es",
     * "419"). The code is saved exactly as given.
     */
    fun changeLocale(language: String) {
        Lokalise.updateTranslations()
        if (language.contains("_")) {
            val substrings = extractLanguageWithRegion(language)
            Lokalise.setLocale(substrings[0], substrings[1])

        } else {
            Lokalise.setLocale(language)
        }
        this.saveLanguage(language)
    }

    private fun serbianLatinLocale(): Locale {
        return Locale.Builder().setLanguage(LANGUAGE_SERBIAN)
            .setRegion("RS").setScript("Latn").build()
    }

    /**
     * Splits on every underscore; callers use only the first two parts.
     */
    private fun extractLanguageWithRegion (regionalLanguage : String): Array<String> {
        return regionalLanguage.split("_").toTypedArray()
    }
}
