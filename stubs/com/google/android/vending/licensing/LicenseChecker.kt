// Stand-in for Google Play's licensing library (LVL), which no registry here serves. There is no
// Play licensing service to ask, so the check stays in force and always refuses: the answer is
// "retry", as when the service can't be reached.
package com.google.android.vending.licensing

import android.content.Context

class LicenseChecker(context: Context, private val policy: Policy, encodedPublicKey: String) {
    fun checkAccess(callback: LicenseCheckerCallback) {
        callback.dontAllow(Policy.RETRY)
    }
}
