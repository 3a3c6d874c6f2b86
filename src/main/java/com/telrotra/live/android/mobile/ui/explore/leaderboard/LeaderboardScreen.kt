/*
 * Shows a leaderboard screen built in Compose from a view model that Koin supplies.
 * LeaderboardScreen collects the view model's UI state and API state, registers the view model
 * with the host lifecycle, and passes the UI state to LeaderboardScreenContent. ApiStateHandler is
 * layered above that content. The content draws a fixed header row and then chooses a body by
 * state type: a lazy list of teams, a centred message, or nothing for any other state. Header
 * labels and row values share a 27 dp width so that their columns line up.
 */
package com.telrotra.live.android.mobile.ui.explore.leaderboard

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrotra.live.android.core.domain.entity.leaderboard.LeaderboardTeam
import com.telrotra.live.android.core.presentation.viewmodel.explore.leaderboard.LeaderboardContract
import com.telrotra.live.android.core.presentation.viewmodel.explore.leaderboard.LeaderboardViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.widget.ApiStateHandler

import org.koin.androidx.compose.getViewModel

//************ LEADERBOARD SCREEN ************//

@Composable
fun LeaderboardScreen(){
    val vm = getViewModel<LeaderboardViewModel>()
    // collectAsState is called here without an initial value, so both flows are StateFlows. Each
    // new emission recomposes this function.
    val state by vm.uiState.collectAsState()
    val apiState by vm.apiState.collectAsState()

    // This runs on every composition, not only the first. LifecycleRegistry ignores an observer it
    // already holds, so repeat calls add nothing. The view model must be a LifecycleObserver for
    // this line to compile.
    LocalLifecycleOwner.current.lifecycle.addObserver(vm)

    Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
    ) {
        LeaderboardScreenContent(state)
        // Drawn after the content, so the handler sits on top of the list inside the Box.
        // Dismissing its error only clears the API state.
        ApiStateHandler(state = apiState, onErrorDialogDismiss = { vm.clearApiState() })
    }
}

//************ LEADERBOARD SCREEN CONTENT ************//
@Composable
fun LeaderboardScreenContent (
    state:LeaderboardContract.State
) {

    Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {

        // The "team" label is pinned to the start and the four stat labels to the end, each inset
        // 32 dp. The list below uses 24 dp horizontal padding instead.
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                contentAlignment = Alignment.TopStart
        ) {
            val labelModifier = Modifier

            Text(
                    modifier = labelModifier
                            .align(Alignment.CenterStart)
                            .padding(start = 32.dp),
                    text = stringResource(id = R.string.team),
                    style = AppTextStyle.bold(12f, AppColor.neutralDarkN500)
            )

            Row(
                    modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 32.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                // Each LeaderboardLabel has a fixed width of 27 dp, so the four labels take 108 dp
                // at the right edge.
                LeaderboardLabel(text = stringResource(id = R.string.win_short))
                LeaderboardLabel(text = stringResource(id = R.string.draw_short))
                LeaderboardLabel(text = stringResource(id = R.string.lose_short))
                LeaderboardLabel(text = stringResource(id = R.string.points_short))
            }

        }

        // These are two separate checks, and the smart cast lets state.teams be read. Any other
        // state, such as Init, matches neither check, so only the header is drawn.
        if(state is LeaderboardContract.State.Leaderboard) LeaderboardColumn(teams = state.teams)
        if(state is LeaderboardContract.State.NoLeaderboard) NoLeaderboardMessage()
    }
}

//************ LEADERBOARD LABEL ************//

@Composable
private fun LeaderboardLabel(text:String) {
    // The fixed 27 dp width matches the labelSize given to each LeaderboardItem. The text is
    // centred inside that width, so labels of any length stay over their value column.
    Box(
            modifier = Modifier
                    .width(27.dp),
            contentAlignment = Alignment.TopStart
    ) {
        Text(
                modifier = Modifier
                        .align(Alignment.Center),
                text = text,
                style = AppTextStyle.bold(12f, AppColor.neutralDarkN500)
        )
    }
}

//************ LEADERBOARD COLUMN ************//

@Composable
private fun LeaderboardColumn(teams:List<LeaderboardTeam>) {
    LazyColumn(
            modifier = Modifier
                    .padding(
                            start = 24.dp,
                            top = 8.dp,
                            end = 24.dp
                    ),
            contentPadding = PaddingValues(
                    bottom = 20.dp
            )
    ) {
        // Only the rows after the first get a 6 dp top gap: index 0 gets 0 dp, and index 1 onward
        // gets 6 dp. The list's own 8 dp top padding separates it from the header.
        itemsIndexed(teams) {index, team ->
            LeaderboardItem(
                    item = team,
                    labelSize = 27.dp,
                    modifier = Modifier
                            .padding(
                                    top = if(index == 0) 0.dp else 6.dp
                            )
            )
        }
    }
}

//************ NO LEADERBOARD MESSAGE ************//

@Composable
private fun NoLeaderboardMessage() {

    // fillMaxSize takes the space left in the Column below the header. The 100 dp side padding on
    // the text narrows it, so longer messages wrap and stay centred.
    Box(
            modifier = Modifier
                    .fillMaxSize(),
            contentAlignment = Alignment.TopStart
    ) {
        Text(
                modifier = Modifier
                        .align(Alignment.Center)
                        .padding(start = 100.dp, end = 100.dp),
                text = stringResource(R.string.leaderboard_no_results),
                textAlign = TextAlign.Center,
                style = AppTextStyle.bold(14f, AppColor.neutralDarkN400)
        )
    }
}



//************ PREVIEW ************//
@Preview
@Composable
fun LeaderboardScreenPreview() {
    // Init matches neither body branch, so the preview shows only the header row.
    LeaderboardScreenContent(LeaderboardContract.State.Init)
}
