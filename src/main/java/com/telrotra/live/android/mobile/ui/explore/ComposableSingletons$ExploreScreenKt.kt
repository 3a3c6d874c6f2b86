package com.telrotra.live.android.mobile.ui.explore

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the explore screen.
internal object `ComposableSingletons$ExploreScreenKt` {
    // Empty content.
    val lambda_1: @Composable () -> Unit = {}

    // Grid item showing the explore title.
    val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
        ExploreTitleItem()
    }
}
