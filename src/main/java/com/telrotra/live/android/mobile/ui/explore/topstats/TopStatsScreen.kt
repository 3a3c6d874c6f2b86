/*
 * Shows top player statistics under a row of tabs, one per TopStatsTab value. TopStatsScreen gets
 * the view model from Koin and collects its uiState and apiState flows. It turns tab taps into
 * OnTabSelect events, so the highlighted tab follows the state the view model sends back rather
 * than the tap itself. TopStatsScreenContent always draws the tab row, but draws the column header
 * and player list only when the state is TopStats.
 */
package com.telrotra.live.android.mobile.ui.explore.topstats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.explore.TopStatsTab
import com.telrotra.live.android.core.domain.entity.myclub.Player
import com.telrotra.live.android.core.presentation.viewmodel.explore.topstats.TopStatsContract
import com.telrotra.live.android.core.presentation.viewmodel.explore.topstats.TopStatsViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import com.telrotra.live.android.mobile.widget.FilterTabRow
import org.koin.androidx.compose.getViewModel

@Composable
fun TopStatsScreen() {
    val viewModel = getViewModel<TopStatsViewModel>()
    // The view model is added as an observer of the hosting lifecycle, so it receives that owner's
    // lifecycle callbacks.
    LocalLifecycleOwner.current.lifecycle.addObserver(viewModel)
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        TopStatsScreenContent(
            state = viewModel.uiState.collectAsState().value,
            onTabSelect = {
                viewModel.postEvent(TopStatsContract.Event.OnTabSelect(it))
            },
        )
        // ApiStateHandler is drawn after the content inside the same Box, so it is placed above
        // the content; its callback clears the API state on the view model.
        ApiStateHandler(
            state = viewModel.apiState.collectAsState().value,
            { viewModel.clearApiState() },
        )
    }
}

@Composable
fun TopStatsScreenContent(
    state: TopStatsContract.State,
    onTabSelect: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColor.black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The remembered index starts at 0 and changes only when the state is TopStats, so an Init
        // state shows the first tab as selected.
        val selectedIndex = remember { mutableStateOf(0) }
        val isTopPlayer = state is TopStatsContract.State.TopStats

        if (isTopPlayer) {
            selectedIndex.value = (state as TopStatsContract.State.TopStats).tabIndex
        }


        // The row reports a position, and onTabSelect maps it to that enum entry's own index value
        // before sending it. A tap on position 1 sends TopStatsTab.values()[1].index, which may
        // not equal 1.
        FilterTabRow(
            tabCount = TopStatsTab.values().size,
            selectedTabIndex = selectedIndex.value,
            tabTitle = { stringResource(id = TopStatsTab.values()[it].title) },
            onTabSelect = { onTabSelect(TopStatsTab.values()[it].index) },
            modifier = Modifier.padding(
                top = 14.dp,
            ),
        )

        // Any state other than TopStats stops here, so only the tab row is shown.
        if (!isTopPlayer) {
            return@Column
        }


        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(id = R.string.name),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 32.dp),
                style = AppTextStyle.bold(size = 12f, color = AppColor.neutralDarkN500)
            )

            // The two labels sit at the right edge with 32 dp end padding, and each is held in a
            // 30 dp box by TopStatsLabel.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 32.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // statsLabel is a string resource id carried by the state, so the first header
                // label changes with the selected tab.
                TopStatsLabel(text = stringResource(id = (state as TopStatsContract.State.TopStats).statsLabel))
                TopStatsLabel(text = stringResource(id = R.string.club_short))
            }
        }

        val stats = state as TopStatsContract.State.TopStats
        // A list is drawn only when tabIndex equals the index of SCORERS or ASSISTS, and both
        // branches draw the same column of players. Any other index leaves the header with no list
        // below it.
        when (stats.tabIndex) {
            TopStatsTab.SCORERS.index -> {
                TopStatsColumn(
                    players = stats.players,
                )
            }
            TopStatsTab.ASSISTS.index -> {
                TopStatsColumn(
                    players = stats.players,
                )
            }
        }
    }
}

@Composable
private fun TopStatsLabel(
    text: String
) {
    // The 30 dp width is the same value that TopStatsColumn passes to each player item as
    // labelSize.
    Box(
        modifier = Modifier
            .width(30.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center),
            style = AppTextStyle.bold(size = 12f, color = AppColor.neutralDarkN500)
        )
    }
}

@Composable
private fun TopStatsColumn(
    players: List<Player>
) {
    LazyColumn(
        modifier = Modifier
            .padding(top = 8.dp),
        contentPadding = PaddingValues(bottom = 20.dp),
    ) {
        // The first row has no top gap and every later row gets 6 dp, so index 0 gets 0 dp and
        // index 3 gets 6 dp.
        itemsIndexed(players) { index, item ->
            val spacing = if (index == 0) 0.dp else 6.dp
            val padding = 30.dp
            TopStatsPlayerItem(
                index = index,
                item = item,
                labelSize = padding,
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = spacing,
                    ),
            )
        }
    }
}

@Preview
@Composable
fun TopStatsScreenPreview() {
    // Renders the Init state, which shows only the tab row with the first tab selected; the empty
    // lambda ignores taps.
    TopStatsScreenContent(state = TopStatsContract.State.Init) {

    }
}
