/*
 * Does nothing with the given match; usable wherever a ScheduleMatch callback is required.
 */
package com.telrotra.live.android.mobile.ui.explore.schedule

import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch

object ScheduleItemPreviewAction2 : (ScheduleMatch) -> Unit {
    override fun invoke(match: ScheduleMatch) {
        // Do nothing
    }
}
