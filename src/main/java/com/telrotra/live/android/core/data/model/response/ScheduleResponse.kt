/*
 * Wraps an optional list of MatchModel entries that defaults to null.
 */
package com.telrotra.live.android.core.data.model.response

import com.telrotra.live.android.core.data.model.schedule.MatchModel

data class ScheduleResponse(
    val matches: List<MatchModel>? = null
)
