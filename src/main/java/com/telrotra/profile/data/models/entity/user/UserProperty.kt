/*
 * Lists user properties, each carrying a string resource id used as its title.
 */
package com.telrotra.profile.data.models.entity.user

import com.telrotra.profile.module.R

enum class UserProperty(val titleRes: Int) {
    FIRST_NAME(R.string.firstName),
    LAST_NAME(R.string.lastName),
    TRENITALIA_NUMBER(R.string.trenitalia_number),
    /**
     * Zero marks properties that have no title string.
     */
    AGREED_TO_TERMS(0),
    TOP_UP(0),
    LANGUAGE(0),
    DEVICE_ID(0),
    GENDER(R.string.gender),
    ZIP_CODE(R.string.zip_code),
    FISCAL_CODE(R.string.fiscal_code),
}
