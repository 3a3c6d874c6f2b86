/*
 * While fullscreen, switches the activity between landscape and reverse landscape when the device
 * is held within 5 degrees of either sideways position.
 */
package com.telrotra.live.android.core.common.helpers.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import kotlin.math.abs

private const val ROTATION_THRESHOLD = 5

class PlayerOrientationListener(private val activity: Activity) : OrientationEventListener(activity) {

    var isFullscreen = false

    /**
     * The orientation is in degrees 0–359, or -1 when unknown, which matches neither case.
     * Example: a reading of 92 gives |2| < 5, so reverse landscape. A reading of 95 gives 5, which
     * is not below the threshold, so nothing changes.
     */
    override fun onOrientationChanged(orientation: Int) {
        if (!isFullscreen) return

        when {
            abs(orientation - 90) < ROTATION_THRESHOLD -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
            abs(orientation - 270) < ROTATION_THRESHOLD -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }
}
