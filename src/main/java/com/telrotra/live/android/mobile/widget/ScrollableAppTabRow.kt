/*
 * Draws a horizontally scrolling row of text tabs with an animated underline under the selected
 * one. ScrollableAppTabRow builds one AppTab per index, each padded at its end by a per-tab gap.
 * It hands them to BaseScrollableAppTabRow, which measures them in a SubcomposeLayout, places them
 * side by side and records each one's left edge and width. Those positions drive the indicator
 * slot, where appTabIndicatorOffset animates the underline toward the selected tab, minus that
 * tab's gap. Clicks only report an index through onTabSelect, and the highlight moves only when
 * the caller passes back a new selectedTabIndex.
 */
package com.telrotra.live.android.mobile.widget

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle

/**
 * Spec for the animation when the ScrollableTabRow needs to animate its child into view.
 */
internal val ScrollableTabRowScrollSpec: AnimationSpec<Float> = tween(
    durationMillis = 250,
    easing = FastOutSlowInEasing
)

/**
 * selectedTabIndex must lie in 0 until tabCount, because it indexes both tabPositions and
 * tabSpacings inside the indicator.
 */
@Composable
fun ScrollableAppTabRow(
    tabCount:Int,
    selectedTabIndex:Int,
    tabTitle:@Composable (Int)-> String,
    onTabSelect:(Int)-> Unit,
    modifier:Modifier = Modifier,
    backgroundColor: Color = AppColor.black,
    indicatorColor:Color = AppColor.accentLive){
    // Holds each tab's laid-out text width, starting at 0.dp. A change of tabCount rebuilds it
    // with fresh zeros, and each AppTab writes its own slot from onTextLayout.
    val tabWidths = remember(tabCount) {
        val list = mutableStateListOf<Dp>()
        repeat(tabCount) {
            list.add(0.dp)
        }
        list
    }
    // Every tab but the last one keeps a gap after it.
    val tabSpacings = remember(tabCount) {
        val list = mutableStateListOf<Dp>()
        repeat(tabCount) {
            // With three tabs this gives 30, 30 and 0 dp. The gap is end padding inside each tab's
            // Box, so it counts in that tab's measured width, and the indicator subtracts it back
            // out.
            list.add(if (it == tabCount - 1) 0f.dp else 30f.dp)
        }
        list
    }
    BaseScrollableAppTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = backgroundColor,
        edgePadding = 24.dp,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.appTabIndicatorOffset(tabPositions[selectedTabIndex],tabSpacings[selectedTabIndex]),
                height = 2.dp,
                color = indicatorColor)
        },
        tabs = {
            for(tab in 0 until tabCount){
                val isSelected = selectedTabIndex == tab
                val tabTextColor = if (isSelected) AppColor.white else AppColor.neutralDarkN500
                val tabText = tabTitle(tab)
                AppTab(
                    isSelected,
                    tab,
                    tabText,
                    tabTextColor,
                    spacing = tabSpacings[tab],
                    onTabSelect = onTabSelect,
                    onTabLayout =  remember(tabWidths, tab) {
                        {
                            // Keyed on the list and the index, so the callback stays the same
                            // object across recompositions; a new tabCount brings a new list and
                            // so a new callback.
                            tabWidths[tab] = it
                        }
                    },
                )

            }

        }
    )

}

@Composable
private fun AppTab(
    selected: Boolean,
    tabNewIndex: Int,
    tabText: String,
    tabTextColor: Color,
    spacing: Dp,
    onTabSelect: (Int) -> Unit,
    onTabLayout: (Dp) -> Unit = {},
) {
    val density = LocalDensity.current
    // The padding wraps the Tab from outside, so the gap is not clickable but still counts in the
    // width the parent layout measures.
    Box(modifier = Modifier.padding(end = spacing)) {
        // onClick is remembered per callback and index, and it only forwards the index; selection
        // state is not changed here.
        Tab(
            selected = selected,
            onClick = remember(onTabSelect, tabNewIndex) { { onTabSelect(tabNewIndex) } },
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 6.dp, bottom = 13.dp),
                text = tabText,
                style = AppTextStyle.bold(
                    size = 16f,
                    color = tabTextColor
                ),
                onTextLayout = remember (density, onTabLayout){ { textLayoutResult ->
                    val textWidth = with(density) { textLayoutResult.size.width.toDp() }
                    // textLayoutResult.size is in pixels and is converted with the current
                    // density, so 210 px at density 2.625 is reported as 80.dp.
                    onTabLayout(textWidth)

                } }
            )
        }
    }

}

/**
 * Tabs, divider and indicator are separate slots. The defaults give a standard divider and an
 * indicator that subtracts no spacing.
 */
@Composable
private fun BaseScrollableAppTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    edgePadding: Dp = TabRowDefaults.ScrollableTabRowPadding,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit = @Composable { tabPositions ->
        TabRowDefaults.Indicator(
          Modifier.appTabIndicatorOffset(tabPositions[selectedTabIndex])
        )
    },
    divider: @Composable () -> Unit = @Composable {
        TabRowDefaults.Divider()
    },
    tabs: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor =  backgroundColor,
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Rebuilt only when the scroll state or coroutine scope changes, so the same instance is
        // handed every layout pass of this row.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(
                scrollState = scrollState,
                coroutineScope = coroutineScope
            )
        }
        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()) { constraints ->
            val tabConstraints = constraints.copy(minWidth = 0)
            val edgePaddingPx = edgePadding.roundToPx()

            val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
            // minWidth is dropped to 0 so each tab takes its own natural width instead of being
            // stretched to the row's minimum.
            val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }
            // With 24.dp of padding at density 2 (48 px) and tabs of 200, 180 and 120 px, the row
            // is 96 + 500 = 596 px wide. That full width is the range horizontalScroll scrolls
            // over.
            val layoutWidth = edgePaddingPx * 2 + tabPlaceables.sumBy { it.width }
            // An empty tab list gives a height of 0 instead of failing.
            val layoutHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0

            layout(layoutWidth, layoutHeight) {
                // Tabs start after the leading padding and touch each other, so any gap comes from
                // the tabs' own padding. In the example above the lefts are 48, 248 and 428 px,
                // stored as dp for the indicator.
                var left = edgePaddingPx
                val tabPositions = mutableListOf<TabPosition>()
                tabPlaceables.forEach {
                    it.placeRelative(left, 0)
                    tabPositions.add(TabPosition(left.toDp(), it.width.toDp()))
                    left += it.width
                }

                // The divider is measured at exactly the row width, with any height, and pinned to
                // the bottom edge.
                val dividerPlaceables = subcompose(TabSlots.Divider, divider)
                    .map { it.measure(constraints.copy(minWidth = layoutWidth, maxWidth = layoutWidth ,minHeight =0 )) }
                dividerPlaceables.forEach { it.placeRelative(0, layoutHeight - it.height) }

                // The indicator is composed here, during placement, because it needs tabPositions,
                // which exist only once the tabs are placed. It is given the whole row area, so
                // its own alignment decides where it sits.
                subcompose(TabSlots.Indicator) { indicator(tabPositions) }
                    .forEach { it.measure(Constraints.fixed(layoutWidth,layoutHeight)).placeRelative(0,0) }

                // Called after every placement with the edge offset in pixels, the fresh positions
                // and the current selection.
                scrollableTabData.onLaidOut(
                    density = this@SubcomposeLayout,
                    edgeOffset = edgePaddingPx,
                    tabPositions = tabPositions,
                    selectedTab = selectedTabIndex
                )
            }
        }
    }
}
/**
 * Moves the underline to the tab's left edge and gives it the tab's width less spacing, animating
 * both over 250 ms. For a tab at 124.dp that is 110.dp wide with 30.dp of spacing, the line ends
 * 80.dp wide at 124.dp. A tab switch tweens both values from those of the old tab.
 */
fun Modifier.appTabIndicatorOffset(
    currentTabPosition: TabPosition,
    spacing:Dp = 0f.dp,
): Modifier = composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        val indicatorWidth by animateDpAsState(
            targetValue = currentTabPosition.width - spacing,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        val indicatorLeft by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        // Filling the width, then aligning BottomStart, puts the line at the bottom-left of the
        // indicator's area before the offset shifts it right.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorLeft)
            .width(indicatorWidth)
    }
