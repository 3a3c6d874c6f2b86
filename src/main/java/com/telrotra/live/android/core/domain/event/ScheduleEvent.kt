package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection

/**
 * Sealed, so a `when` over schedule results must cover every subtype; each is also an ApiEvent.
 */
sealed class ScheduleEvent : ApiEvent {
    data class GetScheduleSuccess(val sections: List<ScheduleSection>, val currentWeekPosition: Int) : ScheduleEvent()

    /**
     * Like GetScheduleSuccess, but it carries a flat list of matches instead of sections.
     */
    data class GetCurrentScheduleSuccess(val matches: List<ScheduleMatch>, val currentWeekPosition: Int) : ScheduleEvent()

    /**
     * @property reminderToCancel indicates that a reminder must be cancelled
     * @property reminderToSchedule indicates that a reminder must be scheduled
     */
    data class SaveReminderSuccess(
        val match: ScheduleMatch,
        val scheduleSections: List<ScheduleSection>,
        val reminderToCancel: Reminder? = null,
        val reminderToSchedule: Reminder? = null
    ) : ScheduleEvent()
}
