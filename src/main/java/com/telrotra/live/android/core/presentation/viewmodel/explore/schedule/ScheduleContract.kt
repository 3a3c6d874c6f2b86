/*
 * Declares the schedule screen's states, events and actions. Events cover setup, tab
 * configuration, choosing a filter with an optional scroll to top, and adding a reminder for a
 * match. States report the selected tab, a match list with adapter and scroll details, or an empty
 * result. Actions ask for a reminder notification to be scheduled or cancelled.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.schedule

import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleTab
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class ScheduleContract {

    sealed class State : UIState {
        object Init : State()
        data class TabConfiguration(val selectedPosition: Int) : State()
        /**
         * Besides the matches, it tells the view whether to set up its adapter, where to scroll
         * and which filter is active.
         */
        data class Schedule(
            val matches: List<ScheduleMatch>,
            val initAdapter: Boolean,
            val scrollPosition: Int,
            val selectedFilter: ScheduleTab
        ) : State()

        /**
         * The counterpart of Schedule when there are no matches; it still carries the active
         * filter, and showMessage controls the empty-state message.
         */
        data class NoSchedule(val showMessage: Boolean, val selectedFilter: ScheduleTab) : State()
    }

    sealed class Event : UIEvent {
        object SetupScreen : Event()
        object TabConfigured : Event()
        data class OnTabSelected(val filter: ScheduleTab, val scrollToTop: Boolean) : Event()
        data class OnAddReminder(val match: ScheduleMatch, val reminder: Reminder) : Event()
    }

    sealed class Action : UIAction {
        data class ScheduleNotification(val reminder: Reminder) : Action()
        data class CancelScheduledNotification(val reminder: Reminder) : Action()
    }
}
