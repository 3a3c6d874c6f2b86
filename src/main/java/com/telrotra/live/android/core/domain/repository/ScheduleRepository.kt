/*
 * Suspending schedule query returning ScheduleSection lists or ApiFailure via Either.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection

interface ScheduleRepository {

    /**
     * currentWeek may also be null.
     */
    suspend fun getSchedule(currentWeek: Boolean?): Either<ApiFailure, List<ScheduleSection>>
}
