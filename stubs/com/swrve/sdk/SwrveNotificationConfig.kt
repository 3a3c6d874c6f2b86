// Stand-in for the Swrve SDK's notification configuration (no registry here serves it).
package com.swrve.sdk

import android.app.NotificationChannel

class SwrveNotificationConfig private constructor(
    val iconDrawableId: Int, val iconMaterialDrawableId: Int, val channel: NotificationChannel?, val activityClass: Class<*>?
) {
    class Builder(private val iconDrawableId: Int, private val iconMaterialDrawableId: Int, private val channel: NotificationChannel?) {
        private var activityClass: Class<*>? = null

        fun activityClass(activityClass: Class<*>) = apply { this.activityClass = activityClass }
        fun build() = SwrveNotificationConfig(iconDrawableId, iconMaterialDrawableId, channel, activityClass)
    }
}
