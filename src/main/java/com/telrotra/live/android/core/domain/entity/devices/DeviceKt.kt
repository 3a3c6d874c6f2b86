/*
 * Builds a device's display line: the current-device label, or else the registered label, a space
 * and createdAt.
 */
@file:JvmName("DeviceKt")

package com.telrotra.live.android.core.domain.entity.devices

import android.content.Context
import com.telrotra.live.android.core.R

fun Device.description(context: Context): String {
    return if (isCurrent) {
        context.getString(R.string.current_device)
    } else {
        context.getString(R.string.registered) + " " + createdAt
    }
}
