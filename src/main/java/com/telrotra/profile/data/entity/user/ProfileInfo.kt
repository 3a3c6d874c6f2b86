/*
 * Builds a ProfileInfo holding a single user property change, with every other field left null.
 * Two static factories, one for string values and one for boolean values, each start from an empty
 * ProfileInfo and set only the field matching the given property. Both account-number properties
 * write to connectedAccounts.
 */
package com.telrotra.profile.data.entity.user

import com.telrotra.profile.data.models.entity.user.ConnectedAccounts
import kotlin.jvm.JvmStatic

/**
 * Profile information
 */
data class ProfileInfo(
    var firstName: String? = null,
    var lastName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var agreedToTerms: Boolean? = null,
    var language: String? = null,
    var topUp: Boolean? = null,
    var connectedAccounts: ConnectedAccounts? = null,
    var deviceId: String? = null,
    var gender: String? = null,
    var zipCode: String? = null
) {
    companion object {
        @JvmStatic
        fun create(value: String, userProperty: UserProperty?): ProfileInfo {
            val profileInfo = ProfileInfo()
            // A null property, or one handled by the boolean overload, falls to the empty else
            // branch: create("x", UserProperty.TOP_UP) returns an all-null object.
            when (userProperty) {
                UserProperty.FIRST_NAME -> profileInfo.firstName = value
                UserProperty.LAST_NAME -> profileInfo.lastName = value
                UserProperty.ZIP_CODE -> profileInfo.zipCode = value
                UserProperty.GENDER -> profileInfo.gender = value
                // The Type tag distinguishes the two kinds of account number sharing this field.
                UserProperty.FISCAL_CODE -> profileInfo.connectedAccounts = ConnectedAccounts(
                    value,
                    ConnectedAccounts.Type.FISCAL_CODE
                )
                UserProperty.TRENITALIA_NUMBER -> profileInfo.connectedAccounts =
                    ConnectedAccounts(value, ConnectedAccounts.Type.TRENITALIA)
                UserProperty.LANGUAGE -> profileInfo.language = value
                UserProperty.DEVICE_ID -> profileInfo.deviceId = value
                else -> {
                }
            }
            return profileInfo
        }

        @JvmStatic
        fun create(value: Boolean, userProperty: UserProperty?): ProfileInfo {
            val profileInfo = ProfileInfo()
            // Any string-type property here likewise yields an all-null object.
            when (userProperty) {
                UserProperty.AGREED_TO_TERMS -> profileInfo.agreedToTerms = value
                UserProperty.TOP_UP -> profileInfo.topUp = value
                else -> {
                }
            }
            return profileInfo
        }
    }
}
