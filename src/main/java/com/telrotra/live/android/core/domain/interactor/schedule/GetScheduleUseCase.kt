/*
 * Loads the schedule from the repository and applies the reminders stored in preferences to it. It
 * then emits the updated list together with the position that currentWeekPosition computes on that
 * same list. A failure from the repository is passed through unchanged.
 */
package com.telrotra.live.android.core.domain.interactor.schedule

import arrow.core.Either
import com.telrotra.live.android.core.common.extensions.applyReminders
import com.telrotra.live.android.core.common.extensions.currentWeekPosition
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.ScheduleEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.ScheduleRepository

class GetScheduleUseCase(
    private val repo: ScheduleRepository,
    private val preferenceHelper: PreferenceHelper
) : UseCase<ScheduleEvent.GetScheduleSuccess, NoParams>() {

    override suspend fun call(params: NoParams): Either<ApiFailure, ScheduleEvent.GetScheduleSuccess> {
        // The argument here is null, whereas the poll use case passes currentWeek = true.
        return when (val result = repo.getSchedule(null)) {
            is Either.Right -> {
                // Reminders are applied before currentWeekPosition runs, so the position is taken
                // from the same list that is emitted.
                val newSchedule = result.value.applyReminders(preferenceHelper.reminders)
                Either.Right(
                    ScheduleEvent.GetScheduleSuccess(
                        newSchedule,
                        newSchedule.currentWeekPosition()
                    )
                )
            }
            is Either.Left -> result
        }
    }
}
