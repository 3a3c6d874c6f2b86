// Stand-in for the Bitmovin player SDK's picture-in-picture handler (no registry here serves the
// SDK): puts the activity into picture-in-picture through the platform call.
package com.bitmovin.player.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.ui.PictureInPictureHandler

open class DefaultPictureInPictureHandler(private val activity: Activity, private val player: Player?) :
    PictureInPictureHandler {

    override val isPictureInPictureAvailable: Boolean
        get() = Build.VERSION.SDK_INT >= 26 &&
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    override val isPictureInPicture: Boolean
        get() = Build.VERSION.SDK_INT >= 24 && activity.isInPictureInPictureMode

    override fun enterPictureInPicture() {
        if (isPictureInPictureAvailable) activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    override fun exitPictureInPicture() {}
}
