/*
 * Declares polling parameters for the schedule, where GetCurrentSchedule passes the current
 * sections and waits one minute between polls.
 */
package com.telrotra.live.android.core.domain.params.schedule

import com.telrotra.live.android.core.common.extensions.minutes
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

sealed class ScheduleParamsPoll : BaseParamsPoll {

    data class GetCurrentSchedule(val allMatches: List<ScheduleSection>) : ScheduleParamsPoll() {
        /**
         * initialDelay is not overridden here, so it comes from BaseParamsPoll.
         */
        override fun delay(): Long = 1.minutes
    }

}
