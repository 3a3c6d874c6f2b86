/*
 * Builds a Material tab row from a tab count and a title lambda, with a 2 dp indicator under the
 * selected tab. AppTabRow loops over indices 0 until tabCount, picks each tab's text color by
 * comparing the index with selectedTabIndex, and passes the index and the callback to AppTab.
 * AppTab reports a click by handing its own index back through onTabSelect. The selection is not
 * stored here, so the caller must pass the new index back in as selectedTabIndex for the highlight
 * and indicator to move.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import androidx.compose.material.TabRowDefaults as MaterialTabRowDefaults

@Composable
fun AppTabRow(
    tabCount: Int,
    selectedTabIndex: Int,
    tabTitle: @Composable
    (Int) -> String,
    onTabSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColor.black,
    indicatorColor: Color = AppColor.accentLive
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = with(MaterialTabRowDefaults) {
                    // The indicator looks up tabPositions[selectedTabIndex], so selectedTabIndex
                    // must lie within 0 until tabCount for this lookup to find a position.
                    Modifier.tabIndicatorOffset(
                        currentTabPosition = tabPositions[selectedTabIndex]
                    )
                },
                height = 2.dp,
                color = indicatorColor
            )
        },
        tabs = {
            for (index in 0 until tabCount) {

                val isCurrentlySelected = selectedTabIndex == index
                // Each Text sets its own color, so the row's transparent contentColor does not
                // decide text color. For example, with three tabs and selectedTabIndex 1, only
                // index 1 is drawn white.
                val color = if (isCurrentlySelected) AppColor.white else AppColor.neutralDarkN500

                AppTab(
                    selected = isCurrentlySelected,
                    index = index,
                    title = tabTitle(index),
                    color = color,
                    onTabSelect = onTabSelect
                )
            }
        }
    )
}

@Composable
private fun AppTab(
    selected: Boolean,
    index: Int,
    title: String,
    color: Color,
    onTabSelect: (Int) -> Unit
) {
    // A click sends this tab's fixed index to onTabSelect.
    Tab(
        selected = selected,
        onClick = { onTabSelect(index) },
        content = {
            Text(
                text = title,
                modifier = Modifier.padding(top = 6.dp, bottom = 13.dp),
                style = AppTextStyle.bold(size = 16f, color = color)
            )
        })
}
