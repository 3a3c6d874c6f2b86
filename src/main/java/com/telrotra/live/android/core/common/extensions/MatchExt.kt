/*
 * Returns the index of the first ScheduleMatch that is both current and first in its week, or 0
 * when none matches or the list is empty.
 */
package com.telrotra.live.android.core.common.extensions

import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection

fun List<ScheduleSection>.currentWeekPosition(): Int {
    forEachIndexed { index, item ->
        if (item is ScheduleMatch && item.isCurrent && item.firstInWeek) return index
    }
    return 0
}
