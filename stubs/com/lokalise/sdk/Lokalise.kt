// Stand-in for the Lokalise SDK (no registry here serves it): over-the-air translations are not
// fetched; the app's own string resources are the translations, and the locale set is kept.
package com.lokalise.sdk

import java.util.Locale

object Lokalise {
    var locale: Locale = Locale.getDefault()
        private set

    /** Would fetch the newest translation bundle; there is none to fetch here. */
    @JvmStatic
    fun updateTranslations() {}

    @JvmStatic
    fun setLocale(language: String) {
        locale = Locale(language)
    }

    @JvmStatic
    fun setLocale(language: String, region: String) {
        locale = Locale(language, region)
    }
}
