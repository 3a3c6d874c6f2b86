/*
 * Defines the module's named colours and builds two Material palettes from them: LightColors for a
 * light scheme and liveColors() for a dark one. Any palette slot not given here keeps the default
 * from lightColors or darkColors.
 */
package com.telrotra.profile.ui.presentation.theming

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Navy500 = Color(0xFF64869B)
val Navy700 = Color(0xFF37596D)
val Navy900 = Color(0xFF073042)
val Green300 = Color(0xFF3DDC84)
val Green900 = Color(0xFF00A956)
val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)
val settingsHeaderColor = Color(0xFF4D4D4D)
val dividerColor = Color(0xFF212121)
val neutralGray = Color(0xFF9B9DA1)
val LiveRed = Color(0xFFFF001E)
val dialogBackgroundColor = Color(0xFF1E1E1E)

/**
 * Background, surface and the "on" colours are not set, so they keep the lightColors defaults.
 */
val LightColors = lightColors(
    primary = Navy700,
    primaryVariant = Navy900,
    secondary = LiveRed,
    secondaryVariant = Green900
)

/**
 * Because this is a composable function, each call builds a new dark palette; secondary uses
 * LiveRed, as LightColors does.
 */
@Composable
fun liveColors() = darkColors(
    primary = White,
    primaryVariant = Navy900,
    secondary = LiveRed,
    background = Black
)
