/*
 * Sets the shared reminderMatch state to null. Unlike ReminderAddedHandler, it does not forward
 * anything.
 */
package com.telrotra.live.android.mobile.ui.myclub

import androidx.compose.runtime.MutableState

import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch

class ReminderDismisser(
    private val reminderMatch: MutableState<ScheduleMatch?>,
) : () -> Unit {
    override fun invoke() {
        reminderMatch.value = null
    }
}
