/*
 * Wraps an add-reminder callback. It first forwards the match and reminder, and then sets the
 * shared reminderMatch state to null. Any UI that reads this state therefore sees no pending match
 * once the reminder has been added.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.runtime.MutableState

import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch

class ReminderAddedHandler(
    private val onAddReminder: (ScheduleMatch, Reminder) -> Unit,
    private val reminderMatch: MutableState<ScheduleMatch?>,
) : (ScheduleMatch, Reminder) -> Unit {
    override fun invoke(match: ScheduleMatch, reminder: Reminder) {
        onAddReminder(match, reminder)
        reminderMatch.value = null
    }
}
