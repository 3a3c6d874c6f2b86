/*
 * Binds a match to a callback as a no-argument action that calls onShowReminder only when the
 * match reports a reminder available.
 */
package com.telrotra.live.android.mobile.ui.explore.schedule

import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch

class ScheduleItemReminderAction(
    private val match: ScheduleMatch,
    private val onShowReminder: (match: ScheduleMatch) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (match.isReminderAvailable) {
            onShowReminder(match)
        }
    }
}
