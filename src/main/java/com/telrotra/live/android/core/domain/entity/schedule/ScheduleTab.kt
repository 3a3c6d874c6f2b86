/*
 * Schedule filter tabs, each pairing a category string with a string resource and its tab
 * position.
 */
package com.telrotra.live.android.core.domain.entity.schedule

import androidx.annotation.StringRes
import com.telrotra.live.android.core.R

enum class ScheduleTab(val category: String, @StringRes val categoryRes: Int, val position: Int) {
    ALL("All", R.string.filter_all, 0),
    LIVE("Live", R.string.filter_live, 1),
    UPCOMING("Upcoming", R.string.filter_upcoming, 2),
    COMPLETED("Completed", R.string.filter_completed, 3)
}
