/*
 * Builds Compose text styles in four weights of the Inter font, loaded from app resources, and all
 * four use the same size-based letter-spacing rule. A caller passes a size in sp and may pass a
 * color, which defaults to white from AppColor, and gets back a new TextStyle. Nothing is cached
 * or shared between calls.
 */
package com.telrotra.live.android.mobile.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import com.telrotra.live.android.mobile.R

object AppTextStyle {
    fun light(
        size: Float,
        color: Color = AppColor.white
    ): TextStyle {
        // Each call creates a new FontFamily around the light resource; the other three functions
        // differ only in which resource they load.
        val fontFamily = FontFamily(Font(R.font.inter_light))
        // Letter spacing tightens for larger text: size 16f gives -0.02sp, while 24f and above
        // give -0.03sp, because the check is a strict less-than.
        return TextStyle(
            color = color,
            fontSize = TextUnit(size, TextUnitType.Sp),
            fontFamily = fontFamily,
            letterSpacing = TextUnit(if (size < 24f) -0.02f else -0.03f, TextUnitType.Sp)
        )
    }

    fun regular(
        size: Float,
        color: Color = AppColor.white,
    ): TextStyle {
        val fontFamily = FontFamily(Font(R.font.inter_regular))
        return TextStyle(
            color = color,
            fontSize = TextUnit(size, TextUnitType.Sp),
            fontFamily = fontFamily,
            letterSpacing = TextUnit(if (size < 24f) -0.02f else -0.03f, TextUnitType.Sp)
        )
    }

    fun medium(
        size: Float,
        color: Color = AppColor.white
    ): TextStyle {
        val fontFamily = FontFamily(Font(R.font.inter_medium))
        return TextStyle(
            color = color,
            fontSize = TextUnit(size, TextUnitType.Sp),
            fontFamily = fontFamily,
            letterSpacing = TextUnit(if (size < 24f) -0.02f else -0.03f, TextUnitType.Sp)
        )
    }

    fun bold(
        size: Float,
        color: Color = AppColor.white
    ): TextStyle {
        val fontFamily = FontFamily(Font(R.font.inter_bold))
        return TextStyle(
            color = color,
            fontSize = TextUnit(size, TextUnitType.Sp),
            fontFamily = fontFamily,
            letterSpacing = TextUnit(if (size < 24f) -0.02f else -0.03f, TextUnitType.Sp)

        )
    }
}
