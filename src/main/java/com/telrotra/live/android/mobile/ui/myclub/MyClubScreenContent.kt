/*
 * Renders the My Club screen. A stateless content composable draws a club-coloured header with
 * tabs and one tab body. A wrapper composable binds that content to a MyClubViewModel obtained
 * from Koin. User actions travel up as callbacks, and the wrapper turns them into MyClubContract
 * events posted to the view model. State comes back down through uiState, one-off actions go to
 * MyClubActionCollector, and API status goes to ApiStateHandler. Which match the reminder dialog
 * is open for is local UI state, and a reminder reaches the view model only once the user confirms
 * it.
 */
package com.telrotra.live.android.mobile.ui.myclub

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.myclub.MyClubTab
import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.entity.news.Post
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.presentation.viewmodel.myclub.MyClubContract
import com.telrotra.live.android.core.presentation.viewmodel.myclub.MyClubViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.ui.explore.schedule.ScheduleReminder
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import com.telrotra.live.android.mobile.widget.ScrollableAppTabRow
import com.telrotra.live.android.mobile.widget.Toolbar
import org.koin.androidx.compose.getViewModel

@Composable
fun MyClubScreen(
    onNavigateToFavoriteClubScreen: () -> Unit,
    onNavigateToPostScreen: (post: Post) -> Unit
) {
    val context: Context = LocalContext.current
    val viewModel: MyClubViewModel = getViewModel()
    // Registers the view model as an observer of the current lifecycle owner so it receives that
    // owner's lifecycle events; this call runs on each recomposition of this function.
    LocalLifecycleOwner.current.lifecycle.addObserver(viewModel)
    // Reading .value subscribes this composable to uiState, so every new state recomposes it and
    // is passed whole to the content.
    val state = viewModel.uiState.collectAsState().value
    MyClubScreenContent(
        state,
        onTabSelect = { tabIndex ->
            viewModel.postEvent(MyClubContract.Event.OnTabSelect(tabIndex))
        },
        onNavigateToFavoriteClubScreen,
        onAddReminder = { match, reminder ->
            viewModel.postEvent(MyClubContract.Event.OnAddReminder(match, reminder))
        },
        onStreamClick = { stream ->
            viewModel.postEvent(MyClubContract.Event.OnStreamClick(stream))
        },
        onNavigateToPostScreen
    )
    // Passes the current API status to the handler, along with a callback that lets the handler
    // reset it through clearApiState.
    ApiStateHandler(viewModel.apiState.collectAsState().value, { viewModel.clearApiState() })
    // Keyed on the action flow, so collection starts once and restarts only if the view model
    // exposes a different flow instance; it is cancelled when this composable leaves the
    // composition.
    LaunchedEffect(viewModel.action) {
        viewModel.action.collect(
            MyClubActionCollector(
                onNavigateToFavoriteClubScreen,
                context
            )
        )
    }
}

/**
 * All user actions leave through callbacks, so this can be previewed or driven by any state. Its
 * only own state is which match the reminder dialog is showing.
 */
@Composable
fun MyClubScreenContent(
    state: MyClubContract.State,
    onTabSelect: (tabIndex: Int) -> Unit,
    onNavigateToFavoriteClub: () -> Unit,
    onAddReminder: (match: ScheduleMatch, reminder: Reminder) -> Unit,
    onStreamClick: (stream: Stream) -> Unit,
    onPostClick: (post: Post) -> Unit
) {
    Scaffold(
        backgroundColor = AppColor.black,
    ) { innerPadding ->

        val showReminderMatchState = remember { mutableStateOf<ScheduleMatch?>(null) }
        // The reminder dialog is emitted after this Column inside the scaffold body. On done it
        // passes the match and chosen reminder to onAddReminder before clearing the state.
        // Dismissing clears the state without sending any event.
        Column(modifier = Modifier.padding(innerPadding)) {
            // The header appears for any MyClub state, and the checks below then pick the tab
            // body; a state that matches none of them shows only the header.
            if (state is MyClubContract.State.MyClub) {
                MyClubHeader(
                    state.club,
                    state.tabIndex,
                    onTabSelect,
                    onNavigateToFavoriteClub
                )
            }

            if (state is MyClubContract.State.MyClub.Roster) {
                MyClubRoster(
                    state.playerSections
                )
            }

            if (state is MyClubContract.State.MyClub.Scheduled) {
                // Tapping a match only records it in showReminderMatchState; the dialog opens on
                // the recomposition that this state change triggers.
                MyClubScheduled(
                    scheduleSections = state.scheduleSections,
                    onShowReminder = { match ->
                        showReminderMatchState.value = match
                    }
                )
            }

            // The session tab writes to the same reminder state as the scheduled tab, so at most
            // one reminder dialog is open at a time.
            if (state is MyClubContract.State.MyClub.Session) {
                MyClubSession(state.sessionSections,
                    onShowReminder = { match ->
                        showReminderMatchState.value = match
                    },
                    onStreamClick,
                    onPostClick
                )
            }
        }

        // region: REMINDER
        showReminderMatchState.value?.let { match ->
            ScheduleReminder(
                match,
                onDone = { reminderMatch: ScheduleMatch, reminder: Reminder ->
                    onAddReminder(reminderMatch, reminder)
                    showReminderMatchState.value = null
                },
                onDismiss = { showReminderMatchState.value = null }
            )
        }
        // endregion
    }
}

@Composable
private fun MyClubHeader(
    club: Club,
    selectedTabIndex: Int,
    onTabSelect: (tabIndex: Int) -> Unit,
    onNavigateToFavoriteClub: () -> Unit
) {
    // The club colour is converted once and reused for the status-bar strip, toolbar and tab row
    // so all three match.
    val color = Color(club.color)

    // This box has no content, so its height comes only from statusBarsPadding and it paints the
    // club colour behind the status bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .statusBarsPadding()
    )
    Toolbar(
        title = club.name,
        titleImageStart = {
            ClubIcon(
                club = club,
                modifier = Modifier
                    .size(34.dp)
                    .padding(end = 10.dp)
            )
        },
        actionIcon = painterResource(R.drawable.ic_favorite_stroke),
        onActionIcon = onNavigateToFavoriteClub,
        color = color
    )
    // Tab count and titles both come from MyClubTab.values(), so selectedTabIndex and the index
    // sent to onTabSelect are positions in that enum's declaration order; for example, index 1 is
    // the second declared tab. The callback is wrapped in remember keyed on onTabSelect, which
    // keeps one lambda instance until the caller passes a new one.
    ScrollableAppTabRow(
        tabCount = MyClubTab.values().size,
        selectedTabIndex = selectedTabIndex,
        tabTitle = { tabPosition ->
            stringResource(id = MyClubTab.values()[tabPosition].title)
        },
        onTabSelect = remember(onTabSelect) { { onTabSelect(it) } },
        modifier = Modifier.padding(top = 8.dp),
        backgroundColor = color
    )
}

/**
 * Roster tab: position headers and player rows in a single lazy list.
 */
@Composable
private fun MyClubRoster(playerSections: List<PlayerSection>) {
    LazyColumn(
        contentPadding = PaddingValues(24.dp, 13.dp, 24.dp, 18.dp),
    ) {
        // Keys and content types are derived from the same list by helper functions. Lazy list
        // keys must be unique, and stable keys let rows keep their state when sections are
        // inserted or removed.
        items(
            count = playerSections.size,
            key = RosterItemKeyAt(MyClubRosterKey, playerSections),
            contentType = RosterContentTypeAt(playerSections)
        ) { index ->
            RosterItemContent(playerSections, index)
        }
    }
}

@Composable
private fun MyClubScheduled(
    scheduleSections: List<ScheduleSection>,
    onShowReminder: (match: ScheduleMatch) -> Unit
) {
    // Same padding as the roster list, except for 20 dp instead of 18 dp at the bottom.
    LazyColumn(
        contentPadding = PaddingValues(24.dp, 13.dp, 24.dp, 20.dp),
    ) {
        items(
            count = scheduleSections.size,
            key = ScheduledItemKeyAt(MyClubScheduledKey, scheduleSections),
            contentType = ScheduledContentTypeAt(scheduleSections)
        ) { index ->
            ScheduledItemContent(scheduleSections, index, onShowReminder)
        }
    }
}

/**
 * Session tab: a mixed feed of matches, stream categories, post categories and posts.
 */
@Composable
private fun MyClubSession(
    sessionSections: List<SessionSection>,
    onShowReminder: (match: ScheduleMatch) -> Unit,
    onStreamClick: (stream: Stream) -> Unit,
    onPostClick: (post: Post) -> Unit
) {
    // The available width is handed to the session rows, which size the category rows by it.
    BoxWithConstraints {
        // Here this is the BoxWithConstraintsScope. MyClubSessionContent builds the list's content
        // lambda anew on each recomposition of this box.
        LazyColumn(
            contentPadding = PaddingValues(top = 14.dp, bottom = 20.dp),
            content = MyClubSessionContent(sessionSections, onShowReminder, this, onStreamClick, onPostClick)
        )
    }
}

/**
 * Shows the content in the Init state with no-op callbacks, so no view model or navigation is
 * involved.
 */
@Composable
@Preview
fun MyClubScreenPreview() {
    MyClubScreenContent(
        MyClubContract.State.Init,
        onTabSelect = {},
        onNavigateToFavoriteClub = {},
        onAddReminder = { _, _ -> },
        onStreamClick = {},
        onPostClick = {}
    )
}
