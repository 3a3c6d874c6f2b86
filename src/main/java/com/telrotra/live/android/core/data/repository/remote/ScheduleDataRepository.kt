/*
 * Fetches the match schedule through the API service and turns a successful response into schedule
 * sections with the mapper, while a failure passes through unchanged as the Left side.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import com.telrotra.live.android.core.data.mappers.schedule.ScheduleMapper
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection
import com.telrotra.live.android.core.domain.repository.ScheduleRepository

class ScheduleDataRepository(
        private val mapper: ScheduleMapper,
        private val service: ApiService) : ScheduleRepository, BaseRepository {

    override suspend fun getSchedule(currentWeek: Boolean?): Either<ApiFailure, List<ScheduleSection>> {
        // The currentWeek flag, null included, goes straight to the service; a null body or one
        // without matches reaches the mapper as null, with an empty bundle as its extra argument.
        return when (val result = apiCallback { service.getSchedule(currentWeek) }) {
            is Either.Right -> Either.Right(mapper.map(result.value?.matches, bundleOf()))
            is Either.Left -> result
        }
    }

}
