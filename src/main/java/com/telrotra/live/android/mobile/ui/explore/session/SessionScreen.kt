/*
 * Connects the session view model to the screen and draws the league sections it produces.
 * SessionScreen gets the view model from Koin and collects its UI state. While that state is Init,
 * it asks for the session of the given league. It shows API errors and turns the view model's
 * one-off actions into the caller's callbacks. SessionScreenContent draws a two-column grid only
 * for the ShowLeague state. A tapped stream goes back to the view model as an OnStreamClick event,
 * and the resulting action decides between playing it and opening the subscription screen.
 */
package com.telrotra.live.android.mobile.ui.explore.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.exoplayer2.ExoPlayer
import com.telrotra.live.android.core.domain.entity.explore.LeagueHeader
import com.telrotra.live.android.core.domain.entity.explore.LeagueName
import com.telrotra.live.android.core.domain.entity.explore.LeagueStream
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.presentation.viewmodel.explore.session.SessionContract
import com.telrotra.live.android.core.presentation.viewmodel.explore.session.SessionViewModel
import com.telrotra.live.android.mobile.ui.explore.league.LeagueHeaderItem
import com.telrotra.live.android.mobile.ui.explore.league.LeagueNameItem
import com.telrotra.live.android.mobile.ui.explore.league.LeagueStreamItem
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import org.koin.androidx.compose.getViewModel

@Composable
fun SessionScreen(
    leagueId : String,
    gridState: LazyGridState = rememberLazyGridState(),
    exoPlayer: ExoPlayer? = null,
    onPlayStream : (Stream) -> Unit,
    onNavigateToSubscription : () -> Unit,
) {
    // The view model is resolved through Koin rather than passed in, so previews and tests use
    // SessionScreenContent directly.
    val sessionViewModel : SessionViewModel = getViewModel()
    sessionViewModel.also {
        // addObserver requires a LifecycleObserver, so the view model gets the lifecycle events of
        // whatever owner hosts this composable.
        LocalLifecycleOwner.current.lifecycle.addObserver(it)
    }

    // Reading value here makes the screen recompose whenever uiState emits a new state.
    val state = sessionViewModel.uiState.collectAsState().value
    if (state is SessionContract.State.Init)
        // The load request is posted during composition while the state is still Init. Once the
        // view model leaves Init, later recompositions skip it.
        sessionViewModel.postEvent(SessionContract.Event.GetLeagueSession(leagueId))

    SessionScreenContent(
        state,
        gridState,
        exoPlayer,
        {
            // Clicks are sent as events rather than handled here. The view model answers through
            // the action flow below with either PlayStream or NavigateToSubscriptionScreen.
            sessionViewModel.postEvent(SessionContract.Event.OnStreamClick(it))
        }
    )

    // Dismissing the error dialog clears the view model's API state, so the same error is not
    // shown again on the next recomposition.
    ApiStateHandler(
        sessionViewModel.apiState.collectAsState().value,
        onErrorDialogDismiss = { sessionViewModel.clearApiState() }
    )

    // Keyed on the flow instance, collection starts once and is cancelled when SessionScreen
    // leaves composition. Actions emitted while nothing collects are not seen here.
    LaunchedEffect(sessionViewModel.action) {
        sessionViewModel.action.collect { action ->
            when(action) {
                is SessionContract.Action.PlayStream ->
                    onPlayStream(action.stream)

                is SessionContract.Action.NavigateToSubscriptionScreen ->
                    onNavigateToSubscription()
            }
        }
    }
}


/**
 * Draws nothing for any state other than ShowLeague.
 */
@Composable
fun SessionScreenContent(
    state:SessionContract.State,
    gridState: LazyGridState = rememberLazyGridState(),
    exoPlayer: ExoPlayer? = null,
    onStreamClick : (Stream) -> Unit
)  {
    (state as? SessionContract.State.ShowLeague)?.let { showLeague ->
        LazyVerticalGrid(
            state = gridState,
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                bottom = 20.dp
            ),
        ) {
            // Lazy grid keys must be unique. A null itemId falls back to the empty string, so at
            // most one section may lack an id.
            items(
                count = showLeague.leagueSections.size,
                key = {
                    showLeague.leagueSections[it].itemId ?: ""
                },
                span = {
                    // streams take one column, every other section spans the full row
                    GridItemSpan(
                        when (showLeague.leagueSections[it]) {
                            is LeagueStream -> 1
                            else -> 2
                        }
                    )
                }
            ) {
                // The span lambda and this branch both switch on the section type. A new section
                // type needs handling in both places.
                val sessionItem = showLeague.leagueSections[it]
                when (sessionItem) {
                    is LeagueHeader -> {
                        LeagueHeaderItem(
                            item = sessionItem,
                            player = exoPlayer
                        )
                    }
                    is LeagueName -> {
                        LeagueNameItem(
                            item = sessionItem,
                            modifier = Modifier
                                .padding(
                                    start = 24.dp, top = 20.dp, end = 24.dp
                                )
                        )
                    }
                    is LeagueStream -> {
                        // Streams with even order sit in the left column (start 24, end 7) and odd
                        // ones in the right column (start 7, end 24). Orders 0 and 1 form the
                        // first row and get a smaller top gap. For example, order 3 gets start 7,
                        // top 14, end 24.
                        LeagueStreamItem(
                            item = sessionItem,
                            modifier = Modifier
                                .padding(
                                    start = if (sessionItem.stream.order % 2 == 0) 24.dp else 7.dp,
                                    top = if (sessionItem.stream.order in 0..1) 10.dp else 14.dp,
                                    end = if (sessionItem.stream.order % 2 == 0) 7.dp else 24.dp,
                                )
                                .composed {
                                    // The interaction source is remembered inside composed, so
                                    // each stream item keeps its own. Passing null as the
                                    // indication removes the press ripple.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = { onStreamClick(sessionItem.stream) }
                                    )
                                }
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun SessionScreenPreview() {
    // Init is not ShowLeague, so this preview renders an empty screen.
    SessionScreenContent(
        state = SessionContract.State.Init,
        onStreamClick = {}
    )
}
