/*
 * Holds fixed string keys for two error cases: too many devices and unavailable country.
 */
package com.telrotra.live.android.common.utils

object ErrorKey {
    const val TOO_MANY_DEVICES = "too_many_devices"
    const val UNAVAILABLE_COUNTRY = "unavailable_country"
}
