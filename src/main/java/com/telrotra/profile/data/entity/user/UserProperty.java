/*
 * Names user profile fields, each with a string resource for its title.
 */
package com.telrotra.profile.data.entity.user;

import com.telrotra.profile.R;

public enum UserProperty {
    FIRST_NAME(R.string.firstName),
    LAST_NAME(R.string.lastName),
    TRENITALIA_NUMBER(R.string.trenitalia_number),
    AGREED_TO_TERMS(0),
    TOP_UP(0),
    LANGUAGE(0),
    DEVICE_ID(0),
    GENDER(R.string.gender),
    ZIP_CODE(R.string.zip_code),
    FISCAL_CODE(R.string.fiscal_code);

    private final int titleRes;

    /**
     * Entries given 0 have no title, because 0 is never a valid Android resource ID.
     */
    UserProperty(int drawableRes) {
        this.titleRes = drawableRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
