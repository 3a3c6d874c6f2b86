// Stand-in for the Swrve SDK's push handling (no registry here serves it).
package com.swrve.sdk

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.firebase.messaging.RemoteMessage

/** The Swrve push service that apps extend; Firebase hands it messages and new tokens. */
abstract class SwrveFirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

object SwrvePushServiceDefault {
    /** Swrve's own pushes carry its push id under "_p"; those are Swrve's to show, others are not. */
    @JvmStatic
    fun handle(context: Context, data: Map<String, String>): Boolean = data.containsKey("_p")
}
