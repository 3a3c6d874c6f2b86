/*
 * Carries a notification's title, text and the intent opened on tap.
 */
package com.telrotra.metrics.sdk

import android.content.Intent

data class NotificationData(
    val title: String?,
    val message: String?,
    val intent: Intent?
)
