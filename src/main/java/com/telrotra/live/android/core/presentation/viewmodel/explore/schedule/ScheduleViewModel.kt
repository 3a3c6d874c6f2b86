/*
 * Drives the schedule screen. It loads the schedule when created, polls it for live updates while
 * the screen is resumed, and saves match reminders. Every result is stored in allMatches and
 * passed through postScheduleState. That method filters the list by the selected tab, marks where
 * each week starts and posts a State. Tab setup must come first: SetupScreen posts
 * TabConfiguration only while the state is still Init, and TabConfigured then loads the schedule
 * or reposts it. A generation counter makes sure only the newest filtering pass posts its result.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.schedule

import androidx.lifecycle.LifecycleOwner

import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleTab
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.ScheduleEvent
import com.telrotra.live.android.core.domain.interactor.schedule.GetCurrentSchedulePollUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.GetScheduleUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.SaveReminderUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.schedule.ScheduleParams
import com.telrotra.live.android.core.domain.params.schedule.ScheduleParamsPoll
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.explore.schedule.ScheduleContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.explore.schedule.ScheduleContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.explore.schedule.ScheduleContract.State

import kotlinx.coroutines.launch

class ScheduleViewModel(
    private val getScheduleUseCase: GetScheduleUseCase,
    private val getCurrentSchedulePollUseCase: GetCurrentSchedulePollUseCase,
    private val saveReminderUseCase: SaveReminderUseCase
) : BaseViewModel<Event, State, Action>(), NetworkListener {

    /**
     * Scroll target for the ALL tab. It is taken from each load and poll result.
     */
    private var currentWeekPosition = 0

    /**
     * Scroll target for every other tab. It is reset to 0 when the tab changes.
     */
    private var firstVisiblePosition = 0
    
    /**
     * Full, unfiltered list from the last load, poll or reminder save. Being empty means nothing
     * has been loaded yet.
     */
    private var allMatches = emptyList<ScheduleSection>()

    private var selectedFilter = ScheduleTab.ALL

    /**
     * Raised by each postScheduleState call, so a finished background pass can tell whether a
     * newer pass has started.
     */
    private var scheduleGeneration = 0

    init {
        // The first load starts when the view model is built, before any lifecycle callback runs.
        executeGetScheduleUseCase()
    }

    override fun createInitialState(): State = State.Init

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registers this object for onAvailableAgain and onUnavailable callbacks.
        observeInternetConnectionStatus(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Polling needs a loaded list to update, so it is restarted only once a schedule exists.
        if (allMatches.isNotEmpty()) {
            executeGetCurrentSchedulePollUseCase(allMatches)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops polling while the screen is not visible. onResume starts it again.
        getCurrentSchedulePollUseCase.cancelAll()
    }

    override fun handleUIEvent(event: Event) {
        when (event) {
            is Event.SetupScreen -> handleEvent(event)
            is Event.TabConfigured -> handleEvent(event)
            is Event.OnTabSelected -> handleEvent(event)
            is Event.OnAddReminder -> handleEvent(event)
        }
    }

    private fun handleEvent(event: Event.SetupScreen) {
        // Applies only before the first post, so later SetupScreen events do not reset the tabs.
        if (uiState.value == State.Init) {
            postTabConfigurationState()
        }
    }

    private fun handleEvent(event: Event.TabConfigured) {
        // A load that did not produce data (or never ran) is retried here. Otherwise the stored
        // list is reposted.
        if (allMatches.isEmpty()) {
            executeGetScheduleUseCase()
        } else {
            postScheduleState(allMatches)
        }
    }

    private fun handleEvent(event: Event.OnTabSelected) {
        selectedFilter = event.filter
        // A new tab shows a different list, so the old scroll offset no longer applies.
        firstVisiblePosition = 0
        postScheduleState(allMatches)
    }

    private fun handleEvent(event: Event.OnAddReminder) {
        executeSaveReminderUseCase(event.match, event.reminder)
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is ScheduleEvent.GetScheduleSuccess -> handleEvent(event)
            is ScheduleEvent.GetCurrentScheduleSuccess -> handleEvent(event)
            is ScheduleEvent.SaveReminderSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: ScheduleEvent.GetScheduleSuccess) {
        allMatches = event.sections
        currentWeekPosition = event.currentWeekPosition
        postScheduleState(event.sections)
        
        // Polling only starts when there are sections to poll.
        if (event.sections.isNotEmpty()) {
            executeGetCurrentSchedulePollUseCase(event.sections)
        }
    }

    private fun handleEvent(event: ScheduleEvent.GetCurrentScheduleSuccess) {
        this.allMatches = event.matches
        this.currentWeekPosition = event.currentWeekPosition

        // Poll results refresh the list only while a schedule is shown. The adapter is kept so the
        // list is not rebuilt.
        if (uiState.value is State.Schedule) {
            postScheduleState(event.matches, initAdapter = false)
        }
    }

    private fun handleEvent(event: ScheduleEvent.SaveReminderSuccess) {
        // Any old notification is cancelled before the new one is scheduled.
        event.reminderToCancel?.let {
            postAction(Action.CancelScheduledNotification(it))
        }
        event.reminderToSchedule?.let {
            postAction(Action.ScheduleNotification(it))
        }
        allMatches = event.scheduleSections
        postScheduleState(event.scheduleSections, initAdapter = false)
    }

    private fun postTabConfigurationState() {
        postState(State.TabConfiguration(selectedFilter.position))
    }

    private fun postScheduleState(
        scheduleSections: List<ScheduleSection>,
        initAdapter: Boolean = true
    ) {
        // Taken under the lock before the launch, so later calls always get higher numbers.
        val generation = synchronized(this) { ++scheduleGeneration }
        ioScope.launch {
            // The filter is read once, so the filtering and the posted selectedFilter agree even
            // if the tab changes meanwhile.
            val tab = selectedFilter
            // Each section is cast to ScheduleMatch, so the list must hold only matches.
            val allMatches = scheduleSections.map { it as ScheduleMatch }
            val filteredMatches = if (tab == ScheduleTab.ALL) allMatches else {
                allMatches.filter { it.category == tab.category }
            }
            // Flags the first match of every week in the shown list
            val matches = filteredMatches.mapIndexed { i, match ->
                if (i != 0 && filteredMatches[i - 1].week != match.week != match.firstInWeek) {
                    // A match is copied only when its flag is wrong. The test compares two
                    // Booleans: did the week change, and is the flag set. For weeks 1, 1, 2, the
                    // second match is set to false and the third to true.
                    match.copy(firstInWeek = filteredMatches[i - 1].week != match.week)
                } else if (i == 0) match.copy(firstInWeek = true) else match
            }
            // If calls 3 and 4 overlap and 3 finishes last, 3 sees scheduleGeneration at 4 and
            // posts nothing.
            synchronized(this@ScheduleViewModel) { if (generation == scheduleGeneration) postState(if (matches.isEmpty()) {
                // showMessage is true when a schedule is loaded but the selected filter hides
                // every match, and false when nothing is loaded.
                State.NoSchedule(showMessage = this@ScheduleViewModel.allMatches.isNotEmpty(), selectedFilter = tab)
            } else {
                State.Schedule(
                    matches = matches,
                    initAdapter = initAdapter,
                    scrollPosition = when (tab) {
                        // The ALL tab scrolls to the current week. Filtered tabs keep the user's
                        // last saved position.
                        ScheduleTab.ALL -> currentWeekPosition
                        else -> firstVisiblePosition
                    },
                    selectedFilter = tab
                )
            }) }
        }
    }

    fun saveFirstVisiblePosition(position: Int) {
        // Reposting with the default initAdapter true applies the new scroll position.
        firstVisiblePosition = position
        postScheduleState(allMatches)
    }

    override fun onAvailableAgain() {
        // The schedule is fetched again when the network comes back, but only if nothing was
        // loaded before.
        if (allMatches.isEmpty()) {
            executeGetScheduleUseCase()
        }
    }
    override fun onUnavailable() {
    }


    private fun executeGetScheduleUseCase() {
        execute(getScheduleUseCase, NoParams())
    }

    private fun executeGetCurrentSchedulePollUseCase(allMatches: List<ScheduleSection>) {
        executeInBackground(getCurrentSchedulePollUseCase, ScheduleParamsPoll.GetCurrentSchedule(allMatches))
    }

    private fun executeSaveReminderUseCase(
        match: ScheduleMatch,
        reminder: Reminder
    ) {
        // The current full list goes with the request, and the success event returns the updated
        // sections.
        executeInBackground(
            saveReminderUseCase,
            ScheduleParams.SaveReminder(match, reminder, allMatches)
        )
    }
}
