/*
 * Holds schedule request parameters as a sealed BaseParams hierarchy with a single case,
 * SaveReminder.
 */
package com.telrotra.live.android.core.domain.params.schedule

import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.domain.params.base.BaseParams

sealed class ScheduleParams : BaseParams {

    /**
     * Pairs a match with its reminder; scheduleSections defaults to an empty list, so callers may
     * omit it.
     */
    data class SaveReminder(
        val match: ScheduleMatch,
        val reminder: Reminder,
        val scheduleSections: List<ScheduleSection> = emptyList(),
    ) : ScheduleParams()

}
