/*
 * Lets one part of the app tell another to stop a stream through a local broadcast keyed by a
 * receiver class name. Subclasses are registered and unregistered through the companion, which
 * keeps a list of receivers and one shared action. Order matters: the newest receiver's class name
 * becomes the action, and sendBroadcast targets only that action.
 */
package com.telrotra.live.android.core.common.helpers.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class StopStreamReceiver : BroadcastReceiver() {
    companion object {

        /**
         * This is shared by all instances: the last registered receiver's class name wins, and
         * unregistering falls back to the latest receiver still registered.
         */
        private var action: String? = null

        /**
         * Kept in registration order so that its last element can supply the action after an
         * unregister. Registering the same receiver twice adds it twice.
         */
        private val registered = mutableListOf<StopStreamReceiver>()

        fun sendBroadcast(context: Context) {
            // When nothing is registered, the action is null and the send is skipped silently.
            if (action == null) return
            val intent = Intent()
            intent.action = action
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        fun registerReceiver(context: Context, receiver: StopStreamReceiver) {
            // Each subclass listens on its own action. Example: register A, then B, and broadcasts
            // reach only B until B is unregistered.
            action = receiver.javaClass.name
            registered.add(receiver)
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, IntentFilter(action))
        }

        fun unregisterReceiver(context: Context, receiver: StopStreamReceiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            // Removes every duplicate entry of this receiver before the action is recomputed.
            registered.removeAll { it == receiver }
            action = registered.lastOrNull()?.javaClass?.name
        }
    }
}
