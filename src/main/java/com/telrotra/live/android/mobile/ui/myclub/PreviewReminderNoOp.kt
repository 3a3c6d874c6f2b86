/*
 * A callback that takes a match and a reminder, ignores both and does nothing.
 */
package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch

object PreviewReminderNoOp : (ScheduleMatch, Reminder) -> Unit {
    override fun invoke(match: ScheduleMatch, reminder: Reminder) {}
}
