/*
 * Receives Firebase push messages for the app and decides who shows them. Every message first
 * reports its "type" value to the subclass, then Swrve gets the chance to claim and display it.
 * Only messages that Swrve declines go on to the subclass's deep-link handler and to a locally
 * built notification. That notification opens either the app's launch intent or, when the message
 * carries a "data" entry, the subclass's deep-link activity, with the action, data and deep-link
 * values copied in as extras. Subclasses supply the icon, the channel id and name, the deep-link
 * activity and the two callbacks.
 */
package com.telrotra.metrics.sdk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import com.swrve.sdk.SwrveFirebaseMessagingService
import com.swrve.sdk.SwrvePushServiceDefault
import com.swrve.sdk.SwrveSDK
import timber.log.Timber

abstract class TelrotraFirebaseService : SwrveFirebaseMessagingService() {
    /**
     * Keys read from the remote message's data map; action, data and deeplink are reused as extra
     * names on the notification intent.
     */
    companion object {
        private const val TAG = "TelrotraFCMService"
        /**
         * Every locally built notification uses this one id, so a new one replaces any earlier one
         * still showing.
         */
        private const val NOTIFICATION_ID = 13061990
        private const val MESSAGE_KEY_TYPE = "type"
        private const val MESSAGE_KEY_DEEP_LINK = "deeplink"
        private const val MESSAGE_KEY_DEEP_TITLE = "title"
        private const val MESSAGE_KEY_DEEP_BODY = "body"
        private const val MESSAGE_KEY_DEEP_URI = "uri"
        private const val MESSAGE_KEY_DEEP_DATA = "data"
        private const val MESSAGE_KEY_DEEP_ACTION = "action"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val remoteMessageData = remoteMessage.data
        // Runs for every message, including the ones Swrve goes on to display.
        handleCustomDataFromNotification(remoteMessageData)
        if (SwrvePushServiceDefault.handle(this, remoteMessage.data)) {
            // Displaying push notifications via Swrve SDK
            return  // no further message processing is required
        }
        // Receives the deeplink value, or null when absent, before the notification is built.
        handleDeepLink(remoteMessage.data[MESSAGE_KEY_DEEP_LINK])
        // Displaying push notifications via Third party SDK
        Timber.tag(TAG).d("On new message received")
        showPushNotification(applicationContext, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Passes the refreshed Firebase token to Swrve.
        SwrveSDK.setRegistrationId(token) // this must be called so that push notifications work
    }

    /**
     * Used as the small icon by all three notification builders.
     */
    abstract fun smallIcon(): Int
    /**
     * Channel id and name are used only on Android 8.0 and above.
     */
    abstract fun getChanelId(): String?
    abstract fun getChanelName(): String?
    abstract fun getDeepLinkActivity(): Class<*>
    /**
     * Called once per message with the type value, or null when the key is missing.
     */
    abstract fun onNewMessageType(type: String?)
    /**
     * Called only for messages Swrve did not handle.
     */
    abstract fun handleDeepLink(deepLink: String?)

    private fun handleCustomDataFromNotification(dataMap: Map<String, String>) {
        val type =
            if (dataMap.containsKey(MESSAGE_KEY_TYPE)) dataMap[MESSAGE_KEY_TYPE] else null
        onNewMessageType(type)
    }

    private fun showPushNotification(context: Context, remoteMessage: RemoteMessage) {
        val notification: Notification? =
            buildNotification(context.applicationContext, remoteMessage)
        // Nothing is shown when no notification could be built, which happens when the app has no
        // launch intent.
        if (notification != null) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    private fun buildNotification(
        context: Context,
        remoteMessage: RemoteMessage
    ): Notification? {
        // The package's launch intent; it is null when the package has no launcher activity, and
        // then no notification is built.
        var intentForNotification: Intent? =
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (intentForNotification != null) {
            // A time-based action keeps this intent from matching earlier ones, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of a PendingIntent made for a
            // previous notification.
            intentForNotification.action = System.currentTimeMillis().toString()
        }
        val notificationData = readInboundIntent(context, remoteMessage, intentForNotification)
        if (notificationData != null) {
            Timber.tag(TAG).d("Notification received: %s", notificationData.message)
            // The launch intent, or a new deep-link intent when data was present, now carrying the
            // message extras.
            intentForNotification = notificationData.intent
            val pending =
                PendingIntent.getActivity(
                    context,
                    0,
                    intentForNotification,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            // Picks the builder by API level. Example: a device on API 24 fails the O check,
            // passes the LOLLIPOP check and gets makeNotificationSDK21OrHigher.
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> makeNotificationSDK26OrHigher(
                    context,
                    pending,
                    notificationData
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> makeNotificationSDK21OrHigher(
                    context,
                    pending,
                    notificationData
                )
                else -> makeNotificationSDK16OrHigher(context, pending, notificationData)
            }
        }
        return null
    }

    /*
        Reads the notification data of the remote message and builds the notification content.
        Returns null when there is no intent to open.
    */
    private fun readInboundIntent(
        context: Context,
        remoteMessage: RemoteMessage,
        intent: Intent?
    ): NotificationData? {
        if (intent == null) {
            return null
        }
        val title: String? = remoteMessage.data[MESSAGE_KEY_DEEP_TITLE]
        val body: String? = remoteMessage.data[MESSAGE_KEY_DEEP_BODY]
        val uri: String?
        val action: String? = remoteMessage.data[MESSAGE_KEY_DEEP_ACTION]
        val data: String? = remoteMessage.data[MESSAGE_KEY_DEEP_DATA]
        uri = remoteMessage.data[MESSAGE_KEY_DEEP_LINK]
        // With no data entry the launch intent is reused; otherwise it is set aside for the
        // deep-link activity.
        val intentData =
            when (data) {
                null -> {
                    intent
                }
                else -> {
                    // messages carrying data always open the deep link activity
                    Intent().setClass(context, getDeepLinkActivity())
                }
            }
        val myNotificationIntent = buildNotificationIntent(intentData, action, data, uri)
        return NotificationData(title, body, myNotificationIntent)
    }

    /**
     * Mutates and returns the same intent; keys missing from the message are still put, as null
     * extras.
     */
    private fun buildNotificationIntent(
        intent: Intent,
        action: String?,
        data: String?,
        uri: String?
    ): Intent {
        intent.putExtra(MESSAGE_KEY_DEEP_ACTION, action)
        intent.putExtra(MESSAGE_KEY_DEEP_DATA, data)
        intent.putExtra(MESSAGE_KEY_DEEP_LINK, uri)
        return intent
    }

    // In all 3 make notification methods the notification is
    // dismissed automatically once the user taps it
    private fun makeNotificationSDK16OrHigher(
        context: Context,
        pending: PendingIntent?,
        notificationData: NotificationData
    ): Notification {
        // The message fills the ticker, the content text and the expanded big-text view.
        val notif =
            Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(pending)
                .setSmallIcon(smallIcon())
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message)).build()
        notif.flags = notif.flags or Notification.FLAG_AUTO_CANCEL
        return notif
    }

    /**
     * Protected, so subclasses can build the channel-based notification themselves.
     */
    protected fun makeNotificationSDK26OrHigher(
        context: Context,
        pending: PendingIntent?,
        notificationData: NotificationData
    ): Notification {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // you could have more than one channel if you need
        // a separated configuration.
        val channel =
            NotificationChannel(getChanelId(), getChanelName(), NotificationManager.IMPORTANCE_DEFAULT)
        // Runs for every notification; re-registering an existing channel id keeps the settings
        // the user chose for it.
        notificationManager.createNotificationChannel(channel)
        val notif =
            Notification.Builder(context, getChanelId())
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(pending)
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message))
                .setSmallIcon(smallIcon()).build()
        notif.flags = notif.flags or Notification.FLAG_AUTO_CANCEL
        return notif
    }

    private fun makeNotificationSDK21OrHigher(
        context: Context,
        pending: PendingIntent?,
        notificationData: NotificationData
    ): Notification {
        // Builds the same content as the other two builders, without a channel.
        val notif =
            Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(pending)
                .setSmallIcon(smallIcon())
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message)).build()
        notif.flags = notif.flags or Notification.FLAG_AUTO_CANCEL
        return notif
    }
}
