/*
 * Does the same as ReminderMatchSetter: it writes the given match into reminderMatch and replaces
 * any earlier value.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.runtime.MutableState

import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch

class ReminderMatchSetterAlt(
    private val reminderMatch: MutableState<ScheduleMatch?>,
) : (ScheduleMatch) -> Unit {
    override fun invoke(it: ScheduleMatch) {
        reminderMatch.value = it
    }
}
