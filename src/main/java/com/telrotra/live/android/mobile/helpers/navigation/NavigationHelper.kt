/*
 * Handles moving between screens. Activity launches use intents carrying the shared extra keys
 * below, while moves inside the navigation graph go through a debounce. The debounce state lives
 * in this singleton, so every caller in the process shares it. navigateToConnectSuccessFragment
 * picks the directions for the given fragment and hands them to navigateSafe, which may drop a
 * repeated tap.
 */
package com.telrotra.live.android.mobile.helpers.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.telrotra.live.android.mobile.activity.ConnectActivity
import com.telrotra.live.android.mobile.activity.DevicesActivity
import com.telrotra.live.android.mobile.activity.FavoriteClubActivity
import com.telrotra.live.android.mobile.activity.MainActivity
import com.telrotra.live.android.mobile.activity.SplashActivity
import com.telrotra.live.android.mobile.activity.SubscriptionActivity
import com.telrotra.live.android.mobile.activity.player.PlayerActivity
import com.telrotra.live.android.mobile.ui.connect.ConnectCodeFragment
import com.telrotra.live.android.mobile.ui.connect.ConnectCodeFragmentDirections

object NavigationHelper {
    const val PARAM_FIRST_TIME = "FirstTime"
    const val PARAM_STREAM_ID = "StreamId"
    const val PARAM_FROM_FEED = "FromFeed"
    const val REQUEST_SUBSCRIPTION = 111
    /**
     * Elapsed-realtime timestamp of the last navigation that actually ran; skipped calls leave it
     * unchanged.
     */
    private var lastTimeNavigated = 0L
    private var lastDirections: NavDirections? = null
    /**
     * Debounce window, in milliseconds, for repeating the same action.
     */
    private var defaultInterval: Int = 500
    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * so Back does not return to them.
     */
    fun navigateToSplashActivity(activity: Activity, firstTime: Boolean = false) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.putExtra(PARAM_FIRST_TIME, firstTime)
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    fun navigateToMainActivity(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    /**
     * Launched for a result under REQUEST_SUBSCRIPTION so the caller's onActivityResult can
     * recognize the reply; a null activity launches nothing.
     */
    fun navigateToSubscriptionActivity(activity: Activity?, fromFeed: Boolean) {
        activity?.let {
            val intent = Intent(it, SubscriptionActivity::class.java)
            intent.putExtra(PARAM_FROM_FEED, fromFeed)
            it.startActivityForResult(intent, REQUEST_SUBSCRIPTION)
        }
    }

    /**
     * With a null context no intent is built and nothing starts.
     */
    fun navigateToPlayerActivity(context: Context?, streamId: String?) {
        context ?: return
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putExtra(PARAM_STREAM_ID, streamId)
        context?.startActivity(intent)
    }

    fun navigateToConnectActivity(context: Context, fromFeed: Boolean) {
        val intent = Intent(context, ConnectActivity::class.java)
        intent.putExtra(PARAM_FROM_FEED, fromFeed)
        context.startActivity(intent)
    }

    fun navigateToDevicesActivity(context: Context, fromFeed: Boolean) {
        val intent = Intent(context, DevicesActivity::class.java)
        intent.putExtra(PARAM_FROM_FEED, fromFeed)
        context.startActivity(intent)
    }

    fun navigateToFavoriteClubActivity(activity: Activity?) {
        activity ?: return
        val intent = Intent(activity, FavoriteClubActivity::class.java)
        activity?.startActivity(intent)
    }

    fun navigateToAppSettings(activity: Activity?) {
        activity ?: return
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
        }
        activity?.startActivity(intent)
    }

    private fun navigateSafe(
        fragment: Fragment,
        directions: NavDirections
    ) {
        // Skips only when the action id matches the last one and under 500 ms have passed. The
        // same action at 1000 ms and then 1300 ms is dropped, but at 1600 ms it runs; a different
        // action runs at once. Arguments are not compared.
        if ((duplicatedDirections(directions) && ((SystemClock.elapsedRealtime() - lastTimeNavigated) < defaultInterval))) {
            return
        }
        // State is recorded before navigating so the window counts from this navigation.
        lastDirections = directions
        lastTimeNavigated = SystemClock.elapsedRealtime()
        fragment.findNavController().navigate(directions.actionId, directions.arguments)
    }

    private fun duplicatedDirections(directions: NavDirections): Boolean {
        return lastDirections != null && (lastDirections?.let { directions.actionId == it.actionId } ?: false)
    }

    fun navigateToConnectSuccessFragment(fragment: Fragment) {
        // Only ConnectCodeFragment has a route here; any other fragment throws before navigation
        // is attempted.
        val directions: NavDirections = when (fragment) {
            is ConnectCodeFragment -> ConnectCodeFragmentDirections.actionConnectCodeFragmentToConnectSuccessFragment()
            else -> throw Exception("Unknown directions for this fragment!")
        }
        navigateSafe(fragment, directions)
    }
}
