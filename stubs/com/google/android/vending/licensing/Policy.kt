// Stand-in for Google Play's licensing library (LVL), which no registry here serves: the policy a
// LicenseChecker asks before it reports a check.
package com.google.android.vending.licensing

interface Policy {
    fun allowAccess(): Boolean

    companion object {
        const val RETRY = 0x0123
    }
}
