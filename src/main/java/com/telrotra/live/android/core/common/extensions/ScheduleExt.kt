/*
 * Adapts schedule lists: one function attaches stored reminders to matches by id, and another
 * picks the match that represents the current session.
 */
package com.telrotra.live.android.core.common.extensions

import com.telrotra.live.android.core.domain.entity.myclub.SessionMatch
import com.telrotra.live.android.core.domain.entity.schedule.Reminder
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection

fun List<ScheduleSection>.applyReminders(reminders: Map<String, Reminder>): List<ScheduleSection> {
    return map {
        // Matches with no entry in the map keep whatever reminder they already carry.
        if (it is ScheduleMatch && reminders.containsKey(it.id)) {
            it.copy(reminder = reminders[it.id])
        } else {
            it
        }
    }.toList()
}

fun List<ScheduleSection>.sessionMatch(): SessionMatch? {
    // Order matters: the first live or upcoming match wins; otherwise the last match in the list
    // is used.
    val live = this.find { it is ScheduleMatch && (it.isLive || it.isUpcoming) } as? ScheduleMatch
    val last = this.findLast { it is ScheduleMatch } as? ScheduleMatch

    // Returns null only when the list contains no ScheduleMatch at all.
    val match = if (live != null) SessionMatch(live) else if (last != null) SessionMatch(last) else null

    return match
}
