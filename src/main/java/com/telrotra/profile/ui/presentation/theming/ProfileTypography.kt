/*
 * Builds text styles from three bundled font resources and exposes them through getter functions
 * and one combined Typography. Typography slots other than h1, h2, subtitle1 and body1 keep
 * Material's defaults but use the heading font.
 */
package com.telrotra.profile.ui.presentation.theming

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.telrotra.profile.module.R

/**
 * Unlike H2, this style sets no fontSize, so its size comes from whatever style or text default it
 * is merged with.
 */
private val H1 = TextStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily(Font(R.font.heading_font))
)
private val H2 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily(Font(R.font.heading_font))
)

private val Subtitle1 = TextStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily(Font(R.font.subtitle_font))
)
private val Body1 = TextStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily(Font(R.font.body_font))
)

/**
 * defaultFontFamily is applied only to styles whose fontFamily is null, so the four styles above
 * keep their own fonts.
 */
private val Typography = Typography(
    defaultFontFamily = FontFamily(Font(R.font.heading_font)),
    h1 = H1,
    h2 = H2,
    subtitle1 = Subtitle1,
    body1 = Body1
)

fun getH1() =  H1

fun getH2() = H2

fun getSubtitle1() = Subtitle1

fun getBody1() = Body1

fun getTypography() = Typography
