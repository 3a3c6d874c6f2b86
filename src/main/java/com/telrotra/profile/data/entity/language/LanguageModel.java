/*
 * Lists the languages the user can pick, each pairing a string resource for its display name, a
 * flag drawable and a language code, some with a region part such as "en_GB" or "es_419".
 */
package com.telrotra.profile.data.entity.language;

import com.telrotra.profile.R;

public enum LanguageModel {
    LANGUAGE_ENGLISH_USA(R.string.english, R.drawable.ic_flag_usa,"en"),
    LANGUAGE_ENGLISH_UK(R.string.english_uk, R.drawable.ic_flag_uk, "en_GB"),
    LANGUAGE_ITALIAN(R.string.italian, R.drawable.ic_flag_italy,"it"),
    LANGUAGE_SERBIAN(R.string.serbian, R.drawable.ic_flag_serbian,"sr"),
    LANGUAGE_SPANISH(R.string.spanish, R.drawable.ic_flag_spain, "es"),
    LANGUAGE_GERMAN(R.string.german, R.drawable.ic_flag_german,"de"),
    LANGUAGE_PORTUGUESE(R.string.portuguese, R.drawable.ic_flag_portugal, "pt_PT"),
    LANGUAGE_FRENCH(R.string.french, R.drawable.ic_flag_france, "fr"),
    LANGUAGE_LATIN_AMERICA(R.string.spanish_latin_america, R.drawable.ic_flag_latin_america, "es_419"),
    LANGUAGE_ENGLISH_CANADA(R.string.english_canada, R.drawable.ic_flag_canada, "en_CA"),
    LANGUAGE_FRENCH_CANADA(R.string.french_canada, R.drawable.ic_flag_canada_france, "fr_CA");

    private int name;
    private int flagImage;
    private String languageCode;

    /**
     * Enum constants are built once per process, so these values are shared by every place that
     * reads a constant.
     */
    LanguageModel(int name, int flagImage, String languageCode) {

        this.name = name;
        this.flagImage = flagImage;
        this.languageCode = languageCode;
    }

    public int getName() {
        return name;
    }

    /**
     * The setters change the shared constant itself, so a change is seen by every user of that
     * constant until the process ends.
     */
    public void setName(int name) {
        this.name = name;
    }

    public int getFlagImage() {
        return flagImage;
    }

    public void setFlagImage(int flagImage) {
        this.flagImage = flagImage;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
