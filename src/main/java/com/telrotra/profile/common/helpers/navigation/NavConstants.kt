/*
 * Holds the string keys for a user, a user property and an old value, so code that writes and
 * reads these values uses the same spellings.
 */
package com.telrotra.profile.common.helpers.navigation

object NavConstants {
    const val USER_PROPERTY = "userProperty"
    const val USER = "user"
    const val OLD_VALUE = "oldValue"
}
