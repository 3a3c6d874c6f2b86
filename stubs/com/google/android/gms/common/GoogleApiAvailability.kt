// Stand-in for Google Play services' GoogleApiAvailability (play-services-base is served by no
// registry here). It reports Play services as present; casting then goes to the cast stand-in,
// which finds no device.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    /** As in the real library: missing, outdated, disabled or invalid Play services can be fixed by the user. */
    fun isUserResolvableError(errorCode: Int): Boolean = errorCode in setOf(
        ConnectionResult.SERVICE_MISSING, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
        ConnectionResult.SERVICE_DISABLED, ConnectionResult.SERVICE_INVALID
    )

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}
