/*
 * Holds the display name and id strings for one notification channel.
 */
package com.telrotra.live.android.common.utils

object NotificationConstants {
    const val NOTIFICATION_CHANNEL_NAME = "Telrotra Live"
    const val NOTIFICATION_CHANNEL_ID = "telrotra_live_notification_channel"
}
