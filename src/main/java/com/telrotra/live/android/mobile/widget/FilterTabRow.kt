/*
 * Draws a horizontally scrolling row of rounded filter tabs. FilterTabRow emits one FilterTab for
 * each index from 0 up to tabCount - 1, asks tabTitle for each label, and passes the same
 * selectedTabIndex and onTabSelect to every tab. Each tab compares its own index with
 * selectedTabIndex to choose its color, and reports that index through onTabSelect when tapped.
 * The row keeps no selection state, so the caller must pass a new selectedTabIndex for the
 * highlight to move.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

/**
 * A tabCount of zero or less gives an empty row. A selectedTabIndex outside 0 until tabCount
 * leaves every tab unhighlighted.
 */
@Composable
fun FilterTabRow(
    tabCount: Int,
    selectedTabIndex: Int,
    tabTitle: @Composable (Int) -> String,
    onTabSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    contentStartPadding: Dp = 24.dp
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            repeat(tabCount) {
                FilterTab(
                    title = tabTitle(it),
                    index = it,
                    selectedTabIndex = selectedTabIndex,
                    onTabSelect = onTabSelect,
                    contentStartPadding = contentStartPadding
                )
            }
        }
    }
}

@Composable
fun FilterTab(
    title: String,
    index: Int,
    selectedTabIndex: Int,
    onTabSelect: (Int) -> Unit,
    contentStartPadding: Dp
) {
    // Only tab 0 gets contentStartPadding as leading space, and every tab adds 6.dp after itself.
    // With the default, tab 0 starts 24.dp in and each later tab follows 6.dp after the one
    // before.
    Box(
        modifier = Modifier
            .padding(
                start = if (index == 0) contentStartPadding else 0.dp,
                end = 6.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            modifier = Modifier
                .background(
                    color = if (selectedTabIndex == index) AppColor.accentLive else AppColor.neutralDarkN800,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(
                    start = 15.dp,
                    top = 8.dp,
                    end = 15.dp,
                    bottom = 8.dp
                )
                // Clickable without a ripple indication
                .composed {
                    // composed gives remember a composition to run in, so each tab keeps its own
                    // interaction source across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTabSelect(index) }
                },
            style = AppTextStyle.bold(12f)
        )
    }
}
