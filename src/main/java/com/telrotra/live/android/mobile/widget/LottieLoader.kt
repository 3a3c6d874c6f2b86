/*
 * Shows a full-screen loading indicator: a box fills the available space and plays a looping
 * Lottie animation from the app's assets, centered and drawn at one fifth of its size.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieLoader()
{
    Box(modifier = Modifier
        .fillMaxSize())
    {
        // The composition loads asynchronously and stays null until the asset is parsed, so
        // nothing is drawn at first.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("loader.json"))

        LottieAnimation(
            composition,
            modifier = Modifier
                .scale(0.2F)
                .align(Alignment.Center),
            iterations = LottieConstants.IterateForever,
        )
    }
}
