/*
 * Holds one composable lambda with an empty body, grouped under a per-file object.
 */
package com.telrotra.live.android.mobile.ui.news

import androidx.compose.runtime.Composable

object ComposableSingletons {
    object NewsScreenKt {

        internal val lambda1 = @Composable {}
    }
}
