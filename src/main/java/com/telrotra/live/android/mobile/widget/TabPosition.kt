package com.telrotra.live.android.mobile.widget

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Where one tab of ScrollableAppTabRow was placed: its start and its width, trailing spacing
 * included.
 */
@Immutable
class TabPosition(val left: Dp, val width: Dp) {
    val right: Dp get() = left + width
}
