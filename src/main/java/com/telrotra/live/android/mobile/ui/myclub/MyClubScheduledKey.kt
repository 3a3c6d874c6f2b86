/*
 * Keys each schedule entry by its itemId, with an empty-string fallback; the index is unused.
 */
package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection

object MyClubScheduledKey : (Int, ScheduleSection)-> Any {
    override fun invoke(index: Int, item: ScheduleSection) = item.itemId ?: ""
}
