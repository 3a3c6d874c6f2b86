/*
 * String keys naming error conditions, kept as constants so that every caller compares against the
 * same spelling.
 */
package com.telrotra.live.android.core.common.utils

object ErrorKey {
    const val NO_INTERNET_CONNECTION = "no_internet_connection"
    const val TV_ACTIVATION_ERROR = "tv_activation_error"
    const val TOO_MANY_DEVICES = "too_many_devices"
    const val ANOTHER_DEVICE_ACTIVE = "another_device_is_active"
    const val NOT_AUTHORISED_ERROR = "no_auth"
    const val PLAYER_ERROR = "player_error"
    const val UNAVAILABLE_COUNTRY = "unavailable_country"
}
