/*
 * Picks a color resource for a fixture status: white for completed, live red for live, and the
 * neutral color for anything else, including a null status.
 */
package com.telrotra.live.android.core.data.mappers.schedule

import androidx.annotation.ColorRes
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.data.model.schedule.FixtureStatusModel
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleTab

@ColorRes internal fun parseStatusColor(status: FixtureStatusModel?): Int = when (status?.category) {
  ScheduleTab.COMPLETED.category -> R.color.colorWhite
  ScheduleTab.LIVE.category -> R.color.colorLiveRed
  else -> R.color.neutral_dark_n100
}
