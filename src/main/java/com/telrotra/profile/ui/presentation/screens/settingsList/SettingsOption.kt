/*
 * Lists the rows of the settings screen in declaration order. Each entry holds its label, its
 * trailing icon, whether a divider follows it and an optional section header string.
 */
package com.telrotra.profile.ui.presentation.screens.settingsList

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telrotra.profile.module.R

/**
 * When an entry leaves out iconRes or headerText, the value defaults to 0. SIGN_OUT leaves out its
 * icon, and most entries leave out a header.
 */
enum class SettingsOption(@StringRes val textRes: Int, @DrawableRes val iconRes: Int = 0,
                          val hasBottomDivider: Boolean = false, val headerText: Int = 0) {
    /**
     * Only ACCOUNT, TERMS_OF_SERVICE and SIGN_OUT set a headerText. Only SUPPORT and ABOUT_APP set
     * hasBottomDivider to true.
     */
    ACCOUNT(R.string.account, R.drawable.ic_arrow_right, false, R.string.profile_personal),
    DEVICES(R.string.devices, R.drawable.ic_arrow_right, false),
    CONNECT_TV(R.string.connect_tv, R.drawable.ic_arrow_right, false),
    SUBSCRIPTION(R.string.subscription, R.drawable.ic_arrow_right, false),
    LANGUAGE(R.string.language, R.drawable.ic_arrow_right,false),
    SUPPORT(R.string.support_title, R.drawable.ic_arrow_right, true),
    /**
     * The two legal entries use ic_external_arrow, while the other entries that set an icon use
     * ic_arrow_right.
     */
    TERMS_OF_SERVICE(R.string.terms_of_service, R.drawable.ic_external_arrow,false, R.string.profile_legal),
    PRIVACY_POLICY(R.string.privacyPolicy, R.drawable.ic_external_arrow,false),
    ABOUT_APP(R.string.about_app, R.drawable.ic_arrow_right,true),
    SIGN_OUT(R.string.signout, headerText = R.string.profile_action),
}
