/*
 * Sets up a Play licensing check tied to this app and device, then runs it and only logs the
 * result. initLicenceChecker must run first; until then checkLicence finds no checker and does
 * nothing.
 */
package com.telrotra.live.android.mobile.helpers.licence

import android.app.Application
import android.provider.Settings
import com.google.android.vending.licensing.AESObfuscator
import com.google.android.vending.licensing.LicenseChecker
import com.google.android.vending.licensing.LicenseCheckerCallback
import com.google.android.vending.licensing.ServerManagedPolicy
import timber.log.Timber

class LicenceService {
    private val TAG = LicenceService::class.simpleName
    private val BASE64_PUBLIC_KEY =
        "YOUR_BASE64_PUBLIC_KEY"
    private val SALT = byteArrayOf(
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0
    )
    private var mChecker: LicenseChecker? = null

    fun initLicenceChecker(app: Application) {
        val deviceId =
            Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)

        mChecker = LicenseChecker(
            app, ServerManagedPolicy(
                app,
                AESObfuscator(SALT, app.packageName, deviceId)
            ),
            BASE64_PUBLIC_KEY
        )
    }

    fun checkLicence() {
        // Each outcome is only logged; the reason and error codes are dropped, and nothing is
        // shown to the user or blocked.
        mChecker?.checkAccess(object : LicenseCheckerCallback {
            override fun allow(reason: Int) {
                Timber.d("allow")
            }

            override fun dontAllow(reason: Int) {
                Timber.d("dontAllow")
            }

            override fun applicationError(errorCode: Int) {
                Timber.d("applicationError")
            }
        })
    }
}
