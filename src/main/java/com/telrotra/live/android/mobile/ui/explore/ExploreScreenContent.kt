/*
 * Connects the explore screen to its view model and draws the explore grid. ExploreScreen gets an
 * ExploreViewModel from Koin, registers it as an observer of the current lifecycle, collects its
 * uiState and apiState flows, and passes the UI state to ExploreScreenContent. ApiStateHandler
 * receives the API state and calls clearApiState when its error dialog is dismissed.
 * ExploreScreenContent draws a centred "Explore" app bar on black. Only when the state is
 * ShowExploreData does it add a four-column grid, where sport names fill a whole row and leagues
 * fill single cells.
 */
package com.telrotra.live.android.mobile.ui.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrotra.live.android.core.domain.entity.explore.SportLeague
import com.telrotra.live.android.core.domain.entity.explore.SportName
import com.telrotra.live.android.core.domain.entity.feed.League
import com.telrotra.live.android.core.presentation.viewmodel.explore.ExploreContract
import com.telrotra.live.android.core.presentation.viewmodel.explore.ExploreViewModel
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import org.koin.androidx.compose.getViewModel

@Composable
fun ExploreScreen(onNavigateToLeagueScreen: (League) -> Unit) {
    val viewModel = getViewModel<ExploreViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Registering the view model as an observer lets it receive the lifecycle events of the
    // screen's owner.
    lifecycleOwner.lifecycle.addObserver(viewModel)

    // collectAsState turns the flow into Compose state, so the screen recomposes each time uiState
    // emits.
    val exploreUiState = viewModel.uiState.collectAsState()

    ExploreScreenContent(exploreUiState.value, onNavigateToLeagueScreen)
    ApiStateHandler(state = viewModel.apiState.collectAsState().value, onErrorDialogDismiss = {
        viewModel.clearApiState()
    })
}

@Composable
fun ExploreScreenContent(state: ExploreContract.State, onLeagueClick: (League) -> Unit) {
    Scaffold(
        backgroundColor = AppColor.black,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                title = {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = "Explore",
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                },
                modifier = Modifier
                    .statusBarsPadding(),
                backgroundColor = Color.Transparent
            )

            // Any other state, such as the Init state used by the preview, shows only the app bar.
            if (state is ExploreContract.State.ShowExploreData) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, end = 12.dp),
                    contentPadding = PaddingValues(top = 28.dp, bottom = 44.dp),
                ) {
                    // The header spans all four cells, so it sits alone on the first row.
                    item(span = { GridItemSpan(4) }) {
                        Text(
                            text = "Popular Leagues",
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = Color.White
                            )
                        )
                    }

                    // Compose needs keys to be unique within a lazy grid, so itemIds must differ
                    // across sections, and a null itemId counts as the empty string. Example:
                    // sections [SportName, League, League] give a full-width name row, then a row
                    // whose first two cells hold the leagues.
                    items(
                        count = state.sportSections.size,
                        key = { state.sportSections[it].itemId.orEmpty() },
                        // Sport names take the whole row, leagues a single cell
                        span = {
                            when (state.sportSections[it]) {
                                is SportName -> GridItemSpan(4)
                                else -> GridItemSpan(1)
                            }
                        }
                    ) { index ->
                        when (val item = state.sportSections[index]) {
                            is SportName -> {
                                ExploreNameItem(item)
                            }
                            is SportLeague -> {
                                // The item's click callback is forwarded to onLeagueClick, which
                                // ExploreScreen wires to onNavigateToLeagueScreen.
                                ExploreLeagueItem(item, { onLeagueClick(it) })
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun ExploreScreenPreview() {
    // The preview uses the Init state, so it shows only the app bar on the black background.
    ExploreScreenContent(state = ExploreContract.State.Init, onLeagueClick = { _ -> })
}
