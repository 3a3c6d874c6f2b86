/*
 * Fixed Compose colors for the app: black and white tints at set opacities, a live accent, a
 * dialog background, a red, and a nine-step ramp of dark neutrals.
 */
package com.telrotra.live.android.mobile.theme

import androidx.compose.ui.graphics.Color

object AppColor {
    // Alphas
    val black = Color(0xFF000000)
    /**
     * Each value is an ARGB long, so the top byte is opacity: 0xCC is 204 of 255, about 80
     * percent, which matches the suffix.
     */
    val black80 = Color(0xCC000000)
    val black30 = Color(0x4D000000)
    val black45 = Color(0x73000000)
    val black93 = Color(0xED000000)
    val white = Color(0xFFFFFFFF)
    val white90 = Color(0xE6FFFFFF)
    val white50 = Color(0x80FFFFFF)
    val white10 = Color(0x1AFFFFFF)
    val accentLive = Color(0xFFFF001E)
    val dialogBg = Color(0xFF1E1E1E)
    val semanticRed = Color(0xFFD5252A)

    // Neutral Dark
    val neutralDarkN100 = Color(0xFF9B9DA1)
    val neutralDarkN200 = Color(0xFF8F8F94)
    val neutralDarkN300 = Color(0xFF626264)
    val neutralDarkN400 = Color(0xFF49494B)
    val neutralDarkN500 = Color(0xFF39393C)
    val neutralDarkN600 = Color(0xFF2D2D2F)
    val neutralDarkN700 = Color(0xFF212121)
    val neutralDarkN800 = Color(0xFF1D1D1D)
    val neutralDarkN900 = Color(0xFF1B1B1D)

}
