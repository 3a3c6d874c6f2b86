/*
 * Reports the current state of one runtime permission to a callback. The state comes from the
 * grant check and the rationale flag. The callback runs synchronously, before this method returns.
 */
package com.telrotra.live.android.core.common.helpers.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    fun requestPermission(
        activity: Activity?,
        permission: String,
        onResponse: (PermissionResponse) -> Unit
    ) {
        // A null activity ends the call without invoking onResponse, so callers receive no
        // response at all in that case.
        activity ?: return

        val isGranted =
            (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)

        val isRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            permission
        )

        // The grant check wins over the rationale flag, so the rationale flag only decides the
        // outcome when the permission is not held.
        val response = if (isGranted) {
            PermissionResponse.GRANTED
        } else if (isRationale) {
            PermissionResponse.NEVER_ASK_AGAIN
        } else {
            PermissionResponse.NOT_GRANTED
        }

        onResponse(response)
    }
}
