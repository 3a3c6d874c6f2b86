package com.telrotra.live.android.mobile.theme

import androidx.compose.ui.graphics.Color

object AppColor {
    // Alphas
    val Black = Color(0xFF000000)
    /**
     * The suffix is the alpha as a percentage. For example, 0xCC is 204/255, about 80%, and 0x4D
     * is 77/255, about 30%.
     */
    val Black80 = Color(0xCC000000)
    val Black30 = Color(0x4D000000)
    val Black45 = Color(0x73000000)
    val Black93 = Color(0xED000000)
    val White = Color(0xFFFFFFFF)
    val White90 = Color(0xE6FFFFFF)
    val White50 = Color(0x80FFFFFF)
    val White10 = Color(0x1AFFFFFF)
    val AccentLive = Color(0xFFFF001E)
    val DialogBg = Color(0xFF1E1E1E)

    // Neutral Dark
    val NeutralDarkN100 = Color(0xFF9B9DA1)
    val NeutralDarkN200 = Color(0xFF8F8F94)
    val NeutralDarkN300 = Color(0xFF626264)
    val NeutralDarkN400 = Color(0xFF49494B)
    val NeutralDarkN500 = Color(0xFF39393C)
    val NeutralDarkN600 = Color(0xFF2D2D2F)
    val NeutralDarkN700 = Color(0xFF212121)
    val NeutralDarkN800 = Color(0xFF1D1D1D)
    val NeutralDarkN900 = Color(0xFF1B1B1D)

}
