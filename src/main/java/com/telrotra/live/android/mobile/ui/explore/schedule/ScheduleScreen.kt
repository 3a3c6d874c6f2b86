/*
 * Renders the schedule screen as a row of filter tabs above either a scrollable match list or a
 * no-results message, with a reminder dialog that can be laid over them. ScheduleScreen takes a
 * Koin-provided ScheduleViewModel and feeds its UI state into the stateless ScheduleScreenContent.
 * It turns tab taps and reminder choices into events posted to the view model. It also collects
 * the view model's action flow to schedule or cancel reminders through ScheduleReminderReceiver.
 * The list's first visible index goes back to the view model when the list leaves composition and
 * returns as the state's scrollPosition.
 */
package com.telrotra.live.android.mobile.ui.explore.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.getViewModel

import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleTab
import com.telrotra.live.android.core.presentation.viewmodel.explore.schedule.ScheduleContract
import com.telrotra.live.android.core.presentation.viewmodel.explore.schedule.ScheduleViewModel
import com.telrotra.live.android.mobile.R
import com.telrotra.live.android.mobile.theme.AppColor
import com.telrotra.live.android.mobile.theme.AppTextStyle
import com.telrotra.live.android.mobile.widget.ApiStateHandler
import com.telrotra.live.android.mobile.widget.FilterTabRow

@Composable
internal fun ScheduleScreen() {
    val context = LocalContext.current
    val viewModel: ScheduleViewModel = getViewModel()
    val lifeCycle = LocalLifecycleOwner.current
    // Registers the view model as an observer of the current lifecycle owner, so it receives that
    // owner's lifecycle callbacks.
    lifeCycle.lifecycle.addObserver(viewModel)

    Box {
        // A tab tap always posts OnTabSelected with scrollToTop set to true, so the view model is
        // asked to reset the scroll position for the new filter.
        ScheduleScreenContent(
            state = viewModel.uiState.collectAsState().value,
            onSavePosition = { viewModel.saveFirstVisiblePosition(it) },
            onTabSelected = {
                viewModel.postEvent(
                    ScheduleContract.Event.OnTabSelected(filter = it, scrollToTop = true)
                )
            },
            onAddReminder = { match, time ->
                viewModel.postEvent(ScheduleContract.Event.OnAddReminder(match, time))
            }
        )
        // The handler receives the current API state along with a callback that clears it, so a
        // handled state is not shown again on the next recomposition.
        ApiStateHandler(state = viewModel.apiState.collectAsState().value, {
            viewModel.clearApiState()
        })
    }

    // Keyed on the action flow, so the collector starts once and restarts only if a different flow
    // instance is exposed. It stops when the screen leaves composition.
    LaunchedEffect(viewModel.action) {
        viewModel.action.collect {
            when (it) {
                is ScheduleContract.Action.ScheduleNotification ->
                    ScheduleReminderReceiver.schedule(context, it.reminder)
                is ScheduleContract.Action.CancelScheduledNotification ->
                    ScheduleReminderReceiver.cancel(context, it.reminder)
            }
        }
    }
}

@Composable
internal fun ScheduleScreenContent(
    state: ScheduleContract.State,
    onSavePosition: (Int) -> Unit,
    onTabSelected: (ScheduleTab) -> Unit,
    onAddReminder: (ScheduleMatch, Reminder) -> Unit
) {
    Box(modifier = Modifier) {
        // Held in the outer Box rather than the Column, so the reminder dialog is drawn above the
        // tabs and the list. A null value means no dialog is shown.
        val reminderMatch = remember { mutableStateOf<ScheduleMatch?>(null) }
        Column(modifier = Modifier.fillMaxSize()) {
            // The index starts at 0 and is overwritten only for Schedule and NoSchedule states.
            // Any other state, such as Init, keeps the last index. For example, tapping the third
            // tab posts tabs[2], and when the state comes back with that filter, indexOf gives 2
            // again.
            val selectedTabIndex = remember { mutableStateOf(0) }

            if (state is ScheduleContract.State.Schedule) {
                selectedTabIndex.value = ScheduleTab.values().indexOf(state.selectedFilter)
            }

            if (state is ScheduleContract.State.NoSchedule) {
                selectedTabIndex.value = ScheduleTab.values().indexOf(state.selectedFilter)
            }

            val tabs = ScheduleTab.values()

            // Each tab index maps directly into ScheduleTab.values(), so the tab order and titles
            // follow the enum's declaration order.
            FilterTabRow(
                tabCount = tabs.size,
                selectedTabIndex = selectedTabIndex.value,
                tabTitle = { return@FilterTabRow stringResource(tabs[it].categoryRes) },
                onTabSelect = { onTabSelected(tabs[it]) },
                modifier = Modifier.padding(top = 14.dp)
            )

            // Setting the match makes reminderMatch non-null, which shows the dialog below on the
            // next recomposition.
            val showReminder = { match: ScheduleMatch -> reminderMatch.value = match }
            when (state) {
                is ScheduleContract.State.Schedule -> {
                    // Every listed tab renders the same column from state.matches, so any
                    // filtering per tab is already done in the state. Tab values not listed here
                    // render nothing.
                    when (state.selectedFilter) {
                        ScheduleTab.ALL -> {
                            ScheduleColumn(
                                list = state.matches,
                                scrollPosition = state.scrollPosition,
                                onSavePosition = onSavePosition,
                                onShowReminder = showReminder
                            )
                        }
                        ScheduleTab.LIVE -> {
                            ScheduleColumn(
                                list = state.matches,
                                scrollPosition = state.scrollPosition,
                                onSavePosition = onSavePosition,
                                onShowReminder = showReminder
                            )
                        }
                        ScheduleTab.UPCOMING -> {
                            ScheduleColumn(
                                list = state.matches,
                                scrollPosition = state.scrollPosition,
                                onSavePosition = onSavePosition,
                                onShowReminder = showReminder
                            )
                        }
                        ScheduleTab.COMPLETED -> {
                            ScheduleColumn(
                                list = state.matches,
                                scrollPosition = state.scrollPosition,
                                onSavePosition = onSavePosition,
                                onShowReminder = showReminder
                            )
                        }
                        else -> {}
                    }
                }
                is ScheduleContract.State.NoSchedule -> NoScheduleMessage()
                else -> {}
            }
        }

        // On confirm, the reminder is forwarded before the dialog is closed. On dismiss, the
        // dialog closes without posting an event.
        reminderMatch.value?.let { match ->
            ScheduleReminder(
                match = match,
                onDone = { scheduleMatch, reminder ->
                    onAddReminder(scheduleMatch, reminder)
                    reminderMatch.value = null
                },
                onDismiss = { reminderMatch.value = null }
            )
        }
    }
}

@Composable
private fun ScheduleColumn(
    list: List<ScheduleMatch>,
    scrollPosition: Int,
    onSavePosition: (Int) -> Unit,
    onShowReminder: (ScheduleMatch) -> Unit
) {
    // The saved position applies only when this list state is first created. A later change to
    // scrollPosition does not move a list that is already shown.
    val scrollState = rememberLazyListState(initialFirstVisibleItemIndex = scrollPosition)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 12.dp),
        state = scrollState,
        contentPadding = PaddingValues(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 20.dp)
    ) {
        // With no key, items are identified by position, so each scroll index refers to a place in
        // the list rather than to a particular match.
        items(
            count = list.size,
            key = null,
            contentType = { null }) { position ->
            val match = list[position]
            // The first match of a week gets 20dp of space above it, except at the top of the
            // list. For example, if positions 0 and 5 are both firstInWeek, position 0 gets 8dp
            // and position 5 gets 20dp.
            ScheduleItem(
                item = match,
                onShowReminder = onShowReminder,
                modifier = Modifier.padding(top = if (match.firstInWeek && position != 0) 20.dp else 8.dp)
            )
        }
    }

    // Remember the scroll position when the list leaves the composition
    DisposableEffect(scrollState) { onDispose { onSavePosition(scrollState.firstVisibleItemIndex) } }
}

@Composable
private fun NoScheduleMessage() {
    // The text is centered in the full area, and its 100dp side padding narrows the text so longer
    // messages wrap.
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(id = R.string.filter_no_results),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 100.dp, end = 100.dp),
            style = AppTextStyle.bold(14f, color = AppColor.neutralDarkN400),
            textAlign = TextAlign.Center
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun ScheduleScreenPreview() {
    // With the Init state, the preview shows only the tab row with the first tab selected, because
    // neither the list nor the message branch matches.
    ScheduleScreenContent(
        state = ScheduleContract.State.Init,
        onSavePosition = {},
        onTabSelected = {},
        onAddReminder = { _, _ -> }
    )
}
