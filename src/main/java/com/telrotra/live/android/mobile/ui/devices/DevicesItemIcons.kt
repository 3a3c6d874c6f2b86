/*
 * Provides a white close icon as a composable slot.
 */
package com.telrotra.live.android.mobile.ui.devices

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor

/**
 * A getter returns a new lambda on each read; the empty description leaves the icon with no spoken
 * label.
 */
val closeIcon: @Composable() () -> Unit
    get() = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_white),
            contentDescription = "",
            tint = AppColor.white
        )
    }
