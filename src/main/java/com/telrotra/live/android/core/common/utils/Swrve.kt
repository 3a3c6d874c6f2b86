/*
 * Notification channel id and name, plus an in-app trigger name, kept as constants.
 */
package com.telrotra.live.android.core.common.utils

object Swrve {
    const val NOTIFICATION_ID = "telrotra_live_notification_channel"
    const val NOTIFICATION_NAME = "Telrotra Live"
    const val IN_APP_TRIGGER_FEED = "INAPP_TRIGGER_FEED"
}
