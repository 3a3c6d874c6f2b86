package com.telrotra.live.android.mobile.widget

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls ScrollableAppTabRow so that a newly selected tab sits in the middle of the visible row,
 * as far as the row's ends allow.
 */
class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    private var selectedTab: Int? = null

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition>,
        selectedTab: Int
    ) {
        // Only a change of selection scrolls, so the user's own scrolling is left alone.
        if (this.selectedTab == selectedTab) return
        this.selectedTab = selectedTab
        val tab = tabPositions.getOrNull(selectedTab) ?: return
        val target = with(density) {
            val rowWidth = tabPositions.last().right.roundToPx() + edgeOffset
            val visibleWidth = rowWidth - scrollState.maxValue
            val centered = tab.left.roundToPx() - (visibleWidth - tab.width.roundToPx()) / 2
            centered.coerceIn(0, (rowWidth - visibleWidth).coerceAtLeast(0))
        }
        if (scrollState.value != target) {
            coroutineScope.launch {
                scrollState.animateScrollTo(target, ScrollableTabRowScrollSpec)
            }
        }
    }
}
