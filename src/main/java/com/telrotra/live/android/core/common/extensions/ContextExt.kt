/*
 * Context helpers for showing a one-button message dialog, reading the theme's action bar height
 * in pixels, and checking whether a notification channel can show notifications. The Fragment
 * dialog extensions forward to these.
 */
package com.telrotra.live.android.core.common.extensions

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.TypedValue
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telrotra.live.android.core.R

/**
 * The OK button has no listener and just closes the dialog. onDismiss runs on any dismissal,
 * including a back press.
 */
fun Context.showMessageDialog(
    title: String?,
    message: String?,
    onDismiss: DialogInterface.OnDismissListener? = null
) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener(onDismiss)
        .show()
}

fun Context.showMessageDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    onDismiss: DialogInterface.OnDismissListener? = null
) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener(onDismiss)
        .show()
}

/**
 * Resolves the actionBarSize theme attribute and converts its dimension to pixels for the current
 * display. Returns 0 when the theme does not define it.
 */
fun Context.actionBarSize(): Int {
    TypedValue().also { tv ->
        return if (theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            )
        ) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else 0
    }
}

/**
 * If notifications are disabled for the whole app, the result is false. Below API 26 there are no
 * channels, so the result is true. Otherwise the channel's importance must not be NONE.
 */
fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
    val notificationManager =
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    return when {
        !notificationManager -> false
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> true
        else -> {
            val nm =
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
            nm?.getNotificationChannel(channelId)?.importance != NotificationManager.IMPORTANCE_NONE
        }
    }
}
