/*
 * Defines composable slot values for the devices screen: an empty placeholder and a white back
 * icon.
 */
package com.telrotra.live.android.mobile.ui.devices

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor

/**
 * Renders nothing, for slots that need no content.
 */
val placeholder: (@Composable () -> Unit) =
    {}
val backIcon: (@Composable () -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.ic_back_white),
        contentDescription = "Back",
        tint = AppColor.white
    )
}
