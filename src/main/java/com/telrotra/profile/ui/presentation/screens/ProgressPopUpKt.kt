/*
 * Shows a modal loading overlay: a half-transparent black layer filling its parent, with a centred
 * circular spinner in the theme's secondary colour. The layer takes clicks with no ripple and does
 * nothing with them, so content below cannot be tapped while it is shown.
 */
@file:JvmName("ProgressPopUpKt")

package com.telrotra.profile.ui.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

@Composable
fun ShowProgress(){
    // The layoutId "progress" lets a parent layout that reads layout ids pick out this overlay.
    Box(Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            // Swallows clicks so the content underneath stays untouchable
            .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
            ).layoutId("progress"), contentAlignment = Alignment.Center
    ){
        // The bottom padding is taken from inside the 70dp square, leaving less height for the
        // ring and lifting it above the Box's centre.
        CircularProgressIndicator(modifier = Modifier
                .width(70.dp)
                .height(70.dp)
                .padding(bottom = 32.dp), MaterialTheme.colors.secondary, strokeWidth = 5.dp)
    }
}
