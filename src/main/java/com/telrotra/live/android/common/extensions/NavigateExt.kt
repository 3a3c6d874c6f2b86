/*
 * Starts the splash, main or subscription screens. The splash and main helpers call
 * finishAffinity, which finishes this activity and the ones beneath it with the same affinity, so
 * back navigation cannot return to them.
 */
package com.telrotra.live.android.common.extensions

import android.app.Activity
import android.content.Intent

import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.live.android.ui.presentation.splash.SplashActivity
import com.telrotra.live.android.ui.presentation.subscription.SubscriptionActivity

const val PARAM_FROM_FEED = "FromFeed"
/**
 * Request code for the subscription launch, and the result comes back to onActivityResult tagged
 * with it.
 */
const val REQUEST_SUBSCRIPTION = 111

/** Navigate to the [SplashActivity] */
fun navigateToSplashActivity(activity: Activity) {
    activity.startActivity(Intent(activity, SplashActivity::class.java))
    activity.finishAffinity()
}

/** Navigate to the [MainActivity] */
fun Activity.navigateToMainActivity(activity: Activity = this) {
    activity.startActivity(Intent(activity, MainActivity::class.java))
    activity.finishAffinity()
}

fun Activity.navigateToSubscriptionActivity(fromFeed: Boolean, activity: Activity = this) {
    activity.startActivityForResult(Intent(activity, SubscriptionActivity::class.java).apply {
        // Carries the fromFeed flag to the subscription screen under PARAM_FROM_FEED.
        putExtra(PARAM_FROM_FEED, fromFeed)
    }, REQUEST_SUBSCRIPTION)
}
