/*
 * Sends analytics events to Firebase Analytics and to the injected MetricsSDK, and attaches user
 * identity to both Firebase Analytics and Crashlytics. Firebase events go through the two-argument
 * track; the fragment and string-value overloads both end up there. Swrve and AppsFlyer calls are
 * passed straight to MetricsSDK. The public constants are event and parameter names for callers to
 * use.
 */
package com.telrotra.live.android.core.common.helpers.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telrotra.metrics.sdk.MetricsSDK
import java.util.HashMap

class AnalyticsHelper(context: Context, private val metricsSdk: MetricsSDK) {

    private val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Logs an event named after the fragment's runtime class simple name, with no parameters.
     */
    fun track(fragment: Fragment) {
        track(fragment.javaClass.simpleName)
    }

    fun track(eventName: String, params: Bundle? = null) {
        firebase.logEvent(eventName, params)
    }

    /**
     * Wraps the value in a bundle keyed by the event name itself, so track("stream_name", "X")
     * logs event stream_name with parameter stream_name = "X"; a null value is still put in the
     * bundle.
     */
    fun track(eventName: String, value: String?) {
        track(eventName, bundleOf(eventName to value))
    }

    fun trackSwrveEvent(event: String) {
        metricsSdk.trackSwrveEvent(event)
    }

    fun identifyUser(id: String?) {
        metricsSdk.identifySwrveUser(id)
    }

    /**
     * Each null argument is skipped, so values set by an earlier call stay in place rather than
     * being cleared.
     */
    fun setUser(id: String?, name: String?, email: String?) {

        id?.let {
            firebase.setUserId(it)
            crashlytics.setUserId(it)
            firebase.setUserProperty(KEY_USER_ID, it)
            crashlytics.setCustomKey(KEY_USER_ID, it)
        }

        name?.let {
            firebase.setUserProperty(KEY_USER_NAME, it)
            crashlytics.setCustomKey(KEY_USER_NAME, it)
        }

        email?.let {
            firebase.setUserProperty(KEY_USER_EMAIL, it)
            crashlytics.setCustomKey(KEY_USER_EMAIL, it)
        }
    }

    fun trackAppFlyersEvent(event: String, eventValues: HashMap<String, Any>? = null) {
        metricsSdk.trackAppsFlyerEvent(event, eventValues)
    }

    companion object {

        const val KEY_STREAM_NAME = "stream_name"
        const val KEY_PRODUCT_ID = "product_id"
        const val KEY_SHOW_IN_APP_REVIEW = "show_in_app_review"

        const val KEY_SHOW_IN_APP_REVIEW_SUCCESS = "show_in_app_review_success"
        const val KEY_SHOW_IN_APP_REVIEW_FAILED = "show_in_app_review_failed"

        const val KEY_USER_SHOWN_NO_PRODUCTS = "user_shown_no_products"

        const val APP_FLYER_EVENT_CREATED_ACCOUNT = "APPFLYER_EVENT_CREATED_ACCOUNT"
        const val APP_FLYER_EVENT_WATCHED_STREAM = "APPFLYER_EVENT_WATCHED_STREAM"
        const val APP_FLYER_EVENT_PURCHASED_SUBS = "APPFLYER_EVENT_PURCHASED_SUBS"

        /**
         * Private keys, used only by setUser, under which the same value is stored as a Firebase
         * user property and as a Crashlytics custom key.
         */
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_EMAIL = "user_email"
    }
}
