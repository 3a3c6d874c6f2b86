/*
 * Holds the route names for the settings screens and the two argument keys, property and old
 * value, grouped under the update arguments.
 */
package com.telrotra.profile.ui.presentation.navigation

object NavConstants {

    object Routes {
        const val SETTINGS_LIST = "settings_list"
        const val ACCOUNT = "account"
        const val ABOUT = "about"
        const val LANGUAGE = "language"
        const val SUPPORT = "support"
        const val UPDATE = "update"
    }

    object UpdateArgs {
        const val USER_PROPERTY = "userProperty"
        const val OLD_VALUE = "oldValue"
    }
}
