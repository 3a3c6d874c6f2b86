/*
 * Lists the language choices, pairing each locale code with string and flag resources. Two
 * factories build either an eleven-entry list or a three-entry list. Each entry starts unselected,
 * and callers mark a choice by setting isSelected on their own copy.
 */
package com.telrotra.profile.domain.entity.language

import com.telrotra.profile.module.R

/**
 * languageName and flagImage hold Android resource ids from R.string and R.drawable, not text or
 * images. Because this is a data class, equals and hashCode include the mutable isSelected and
 * languageCode, so an entry compares unequal to itself after being toggled, and it can be lost if
 * it is stored in a hash set while it changes.
 */
data class LanguageOption(
    val languageName: Int,
    val flagImage: Int,
    var languageCode: String,
    var isSelected: Boolean = false
) {
    companion object {

        /**
         * Builds a new ArrayList on each call, so setting isSelected on one list never affects
         * another. Codes are either a bare language ("en") or language plus region joined by an
         * underscore ("en_GB", "es_419"), not a hyphenated tag. USA and Canada share "en" only at
         * the language level: "en" versus "en_CA".
         */
        fun createGoLanguageList(): List<LanguageOption> {
            return arrayListOf(
                LanguageOption(
                    languageName = R.string.english,
                    flagImage = R.drawable.ic_flag_usa,
                    languageCode = "en"
                ),
                LanguageOption(
                    languageName = R.string.english_uk,
                    flagImage = R.drawable.ic_flag_uk,
                    languageCode = "en_GB"
                ),
                LanguageOption(
                    languageName = R.string.italian,
                    flagImage = R.drawable.ic_flag_italy,
                    languageCode = "it"
                ),
                LanguageOption(
                    languageName = R.string.serbian,
                    flagImage = R.drawable.ic_flag_serbian,
                    languageCode = "sr"
                ),
                LanguageOption(
                    languageName = R.string.spanish,
                    flagImage = R.drawable.ic_flag_spain,
                    languageCode = "es"
                ),
                LanguageOption(
                    languageName = R.string.german,
                    flagImage = R.drawable.ic_flag_german,
                    languageCode = "de"
                ),
                LanguageOption(
                    languageName = R.string.portuguese,
                    flagImage = R.drawable.ic_flag_portugal,
                    languageCode = "pt_PT"
                ),
                LanguageOption(
                    languageName = R.string.french,
                    flagImage = R.drawable.ic_flag_france,
                    languageCode = "fr"
                ),
                LanguageOption(
                    languageName = R.string.spanish_latin_america,
                    flagImage = R.drawable.ic_flag_latin_america,
                    languageCode = "es_419"
                ),
                LanguageOption(
                    languageName = R.string.english_canada,
                    flagImage = R.drawable.ic_flag_canada,
                    languageCode = "en_CA"
                ),
                LanguageOption(
                    languageName = R.string.french_canada,
                    flagImage = R.drawable.ic_flag_canada_france,
                    languageCode = "fr_CA"
                ),
            )
        }

        /**
         * Returns three entries whose ids and codes repeat the first, third and fourth entries
         * above ("en", "it", "sr"). They are still separate instances, so a selection made in one
         * list is not reflected in the other.
         */
        fun createLiveLanguageList(): List<LanguageOption> {
            return arrayListOf(
                LanguageOption(
                    languageName = R.string.english,
                    flagImage = R.drawable.ic_flag_usa,
                    languageCode = "en"
                ),
                LanguageOption(
                    languageName = R.string.italian,
                    flagImage = R.drawable.ic_flag_italy,
                    languageCode = "it"
                ),
                LanguageOption(
                    languageName = R.string.serbian,
                    flagImage = R.drawable.ic_flag_serbian,
                    languageCode = "sr"
                ),
            )
        }
    }
}
