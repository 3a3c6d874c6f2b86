/*
 * Holds one shared composable lambda, lambda1, which draws the ic_arrow_down drawable as an Image
 * and can fill any slot that expects a no-argument composable.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telrotra.live.android.mobile.R

object ComposableSingletonsMyClubScreenKt {

    /**
     * Top level composable lambdas
     */
    internal val lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = ""
        )
    }
}
