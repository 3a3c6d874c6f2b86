/*
 * Holds the shared text styles for dialog titles, messages and confirm buttons, which
 * MessageDialog reads; the confirm button alone gets the accent color.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.ui.text.TextStyle
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

object DialogTextStyle {
    val title: TextStyle = AppTextStyle.bold(size = 20f)
    val message: TextStyle = AppTextStyle.regular(size = 16f)

    val confirmButton: TextStyle = AppTextStyle.regular(size = 14f, color = AppColor.accentLive)
}
