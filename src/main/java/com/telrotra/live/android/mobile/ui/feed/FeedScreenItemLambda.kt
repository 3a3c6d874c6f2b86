/*
 * Item content for a lazy list that always shows LiveNotActiveItem.
 */
package com.telrotra.live.android.mobile.ui.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val FeedScreenItemLambda: @Composable LazyItemScope.() -> Unit = {
    LiveNotActiveItem()
}
