/*
 * Wraps content in Material theming with a palette whose primary and background colors are black
 * and whose secondary color is the live accent.
 */
package com.telrotra.live.android.mobile.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val ThemeColorPalette = lightColors(
    primary = AppColor.black,
    secondary = AppColor.accentLive,
    background = AppColor.black
)

@Composable
fun TelrotraLiveTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = ThemeColorPalette,
        content = content
    )
}
