/*
 * Declares the navigation contract for profile screens. Callers pass the current activity, which
 * must be a BaseActivity for the FAQ and chat screens, plus any label or URL. The companion object
 * holds integer request codes.
 */
package com.telrotra.profile.presentation.navigation

import android.app.Activity
import com.telrotra.profile.presentation.base.BaseActivity

interface Navigator {

    fun navigateToSettingsScreen(activity: Activity)

    fun navigateToSupportScreen(activity: Activity)

    fun navigateToLanguageScreen(activity: Activity)

    fun navigateToFAQScreen(activity: BaseActivity)

    fun navigateToFAQScreenWithLabel(activity: BaseActivity, label: String)

    fun navigateToChatScreen(activity: BaseActivity)

    fun navigateToWebViewScreen(activity: Activity, url: String)

    companion object {
        // Every code here has a distinct value, so a returned result can be matched to one
        // request.
        const val REQUEST_CHECK_SETTINGS = 100
        const val CHANGE_SETTINGS_REQUEST_CODE = 101
        const val CHANGE_LANGUAGE_REQUEST_CODE = 102
        const val SCOOTER_START_RIDE_CODE = 201
        const val SCOOTER_END_RIDE_CODE = 202
        const val RIDE_REVIEWED = 205
        const val TERMS_REQUEST_CODE = 204
        const val WEB_TERMS_REQUEST_CODE = 207
    }

}
