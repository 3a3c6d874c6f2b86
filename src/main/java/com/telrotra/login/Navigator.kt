/*
 * Declares one navigation call together with a shared set of integer constants kept in its
 * companion object.
 */
package com.telrotra.login

import android.app.Activity

interface Navigator {

    /**
     * The interface fixes no behaviour; what showCallingCode changes on the opened screen is up to
     * each implementation.
     */
    fun navigateToCountryPickerScreen(activity: Activity, showCallingCode: Boolean)

    /**
     * Every value here is distinct (100 to 102, then 201 to 223, with 210, 211 and 217 not taken
     * here), so a new constant should pick a number outside these.
     */
    companion object {
        const val REQUEST_CHECK_SETTINGS = 100
        const val CHANGE_SETTINGS_REQUEST_CODE = 101
        const val CHANGE_LANGUAGE_REQUEST_CODE = 102
        const val SCOOTER_START_RIDE_CODE = 201
        const val SCOOTER_END_RIDE_CODE = 202
        const val PAYMENT_DEBT_CODE = 203
        const val TERMS_REQUEST_CODE = 204
        const val RIDE_REVIEWED = 205
        const val SCOOTER_TERMS_REQUEST_CODE = 206
        const val WEB_TERMS_REQUEST_CODE = 207
        const val INFO_SCREEN_REQUEST_CODE = 208
        const val VERIFY_ID_SCREEN_REQUEST_CODE = 209
        const val HOW_TO_UNLOCK_REQUEST_CODE = 212
        const val PARK_OUTSIDE_ZONE_END_RIDE_REQUEST_CODE = 213
        const val ADD_PAYMENT_METHOD_REQUEST_CODE = 214
        const val SUBSCRIPTION_SCREEN_REQUEST_CODE = 215
        const val SCOOTER_RIDE_STARTED_REQUEST_CODE = 216
        const val SCAN_VEHICLE_FOR_REPORT_REQUEST_CODE = 218
        const val ADD_COMMENT_FOR_REPORT_REQUEST_CODE = 219
        const val TAKE_IMAGE_FOR_REPORT_REQUEST_CODE = 220
        const val VEHICLE_PAUSE_CODE = 221
        const val PARK_OUTSIDE_ZONE_PAUSE_RIDE_REQUEST_CODE = 222
        const val DELIVERY_ADDRESS_REQUEST_CODE = 223
    }
}
