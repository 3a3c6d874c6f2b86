/*
 * Shows app notifications and opens the system app-details settings screen. showPushNotification
 * builds a Notification through buildNotification, which wraps the target activity in a
 * PendingIntent and passes it to one of two builders chosen by the running SDK level. The result
 * is posted through NotificationManager under the caller's id. On API 26 and up a channel is
 * registered before building, because notifications there must name a channel. Both builders set
 * the same title, text, big-text style, small icon and auto-cancel flag.
 */
package com.telrotra.live.android.core.common.utils

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.telrotra.live.android.core.R

object AppUtils {

    fun openAppSettings(context: Context) {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package name is fixed here rather than taken from context, so this opens the details
        // screen for that package whichever app calls it.
        val uri = Uri.fromParts("package", "com.telrotra.live.android", null)
        settingsIntent.data = uri
        context.startActivity(settingsIntent)
    }

    fun showPushNotification(
        context: Context?,
        notificationId: Int,
        channelId: String?,
        channelName: String?,
        message: String?,
        title: String?,
        targetClass: Class<*>
    ) {
        val notification =
            buildNotification(context?.applicationContext, channelId, channelName, message, title, targetClass)

        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.notify(
            notificationId,
            notification
        )
    }

    private fun buildNotification(
        context: Context?,
        channelId: String?,
        channelName: String?,
        message: String?,
        title: String?,
        targetClass: Class<*>
    ): Notification {
        val intentAction = Intent(context, targetClass)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification for the same target
        // class share one PendingIntent, and its intent is updated to the newest one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intentAction,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = makeNotificationSDK26OrHigher(context, channelId, channelName, message, title, pendingIntent)
        } else {
            builder = makeNotificationSDK21OrHigher(context, message, title, pendingIntent)
        }

        return builder
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun makeNotificationSDK26OrHigher(
        context: Context?,
        channelId: String?,
        channelName: String?,
        message: String?,
        title: String?,
        contentIntent: PendingIntent
    ): Notification {
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists does not make a duplicate, and the system
        // keeps the importance the user already set for that channel.
        notificationManager.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        )


        val builder = Notification.Builder(context, channelId)
            .setTicker(message)
            .setWhen(System.currentTimeMillis()) // вынос времени
            .setContentTitle(title) //выносит заголовок
            .setContentText(message) //выносит текст сообщения
            .setContentIntent(contentIntent)
            .setStyle(Notification.BigTextStyle().bigText(message))
            .setSmallIcon(R.mipmap.ic_notification)
        val notification: Notification

        notification = builder.build()
        // FLAG_AUTO_CANCEL makes the notification disappear once the user taps it.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun makeNotificationSDK21OrHigher(
        context: Context?,
        message: String?,
        title: String?,
        contentIntent: PendingIntent
    ): Notification {

        // The builder without a channel id is deprecated, but this path runs only below API 26,
        // where channels do not exist.
        @Suppress("DEPRECATION")
        val builder = Notification.Builder(context)
            .setTicker(message)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setSmallIcon(R.mipmap.ic_notification)
            .setStyle(Notification.BigTextStyle().bigText(message))
        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }
}
