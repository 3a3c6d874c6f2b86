/*
 * Builds partial profile objects in which only the field named by a UserProperty is filled and
 * every other field stays null. The String and Boolean factories split the properties by value
 * type. A property passed to the wrong factory, or a null property, yields an object with every
 * field null.
 */
package com.telrotra.profile.data.models.entity.user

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

        /**
         * Example: create("Rossi", LAST_NAME) yields lastName "Rossi" and every other field null.
         * Boolean properties such as TOP_UP, and a null userProperty, fall to else.
         */
        fun create(value: String?, userProperty: UserProperty?): ProfileInfo {
            val profileInfo = ProfileInfo()
            when (userProperty) {
                UserProperty.FIRST_NAME -> profileInfo.firstName = value
                UserProperty.LAST_NAME -> profileInfo.lastName = value
                // A null value leaves connectedAccounts null instead of an empty instance.
                // Otherwise the code fills only the matching account field.
                UserProperty.TRENITALIA_NUMBER -> profileInfo.connectedAccounts =
                    value?.let { ConnectedAccounts(it, ConnectedAccounts.Type.TRENITALIA) }
                UserProperty.FISCAL_CODE -> profileInfo.connectedAccounts =
                    value?.let { ConnectedAccounts(it, ConnectedAccounts.Type.FISCAL_CODE) }
                UserProperty.LANGUAGE -> profileInfo.language = value
                UserProperty.DEVICE_ID -> profileInfo.deviceId = value
                UserProperty.GENDER -> profileInfo.gender = value
                UserProperty.ZIP_CODE -> profileInfo.zipCode = value
                else -> {}
            }
            return profileInfo
        }

        /**
         * Only AGREED_TO_TERMS and TOP_UP are set here. Any other property returns an object with
         * all fields null.
         */
        @JvmStatic
        fun create(value: Boolean, userProperty: UserProperty?): ProfileInfo {
            val profileInfo = ProfileInfo()
            when (userProperty) {
                UserProperty.AGREED_TO_TERMS -> profileInfo.agreedToTerms = value
                UserProperty.TOP_UP -> profileInfo.topUp = value
                else -> {}
            }
            return profileInfo
        }
    }
}
