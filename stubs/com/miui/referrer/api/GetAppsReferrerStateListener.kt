// Stand-in for the listener of Xiaomi's GetApps install-referrer library (no registry here serves
// it), which the AppsFlyer SDK looks for. Only this interface stands in, so AppsFlyer's classes load
// on a JVM; the library's client is absent, so AppsFlyer skips this referrer, as on a device
// without the library.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}
