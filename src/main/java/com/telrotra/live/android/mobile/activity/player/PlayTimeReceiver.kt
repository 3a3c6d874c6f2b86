/*
 * Passes a play time to one subclass through the app-local broadcast manager. A receiver must be
 * registered first, because its class name becomes the intent action that sending uses.
 */
package com.telrotra.live.android.mobile.activity.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class PlayTimeReceiver : BroadcastReceiver() {

    companion object {
        const val PARAM_PLAY_TIME = "PlayTime"

        /**
         * Shared by every subclass and overwritten by each registration, so a broadcast matches
         * only the class registered last; it stays null until then.
         */
        private var action: String? = null

        fun sendBroadcast(context: Context, playTime: Long) {
            // With no action registered yet, the play time is dropped.
            if (action == null) return
            val localIntent = Intent()
            localIntent.action = action
            localIntent.putExtra(PARAM_PLAY_TIME, playTime)
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent)
        }

        fun registerReceiver(context: Context, receiver: PlayTimeReceiver) {
            action = receiver::class.java.name
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(action))
        }

        fun unregisterReceiver(context: Context, receiver: PlayTimeReceiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }
    }
}
