/*
 * Refreshes the matches marked current in an already loaded schedule, using a fresh current-week
 * fetch from the repository, while keeping each match's locally set reminder. Items of
 * params.allMatches are walked in order. Non-current items pass through unchanged. The index of
 * the first current item becomes the position sent with the success event. A repository failure is
 * returned as is.
 */
package com.telrotra.live.android.core.domain.interactor.schedule

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleMatch
import com.telrotra.live.android.core.domain.event.ScheduleEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.core.domain.params.schedule.ScheduleParamsPoll
import com.telrotra.live.android.core.domain.repository.ScheduleRepository

class GetCurrentSchedulePollUseCase(
        private val repo: ScheduleRepository
) : UseCasePoll<ScheduleEvent.GetCurrentScheduleSuccess, ScheduleParamsPoll.GetCurrentSchedule>() {

    override suspend fun call(params: ScheduleParamsPoll.GetCurrentSchedule): Either<ApiFailure, ScheduleEvent.GetCurrentScheduleSuccess> {
        with(params) {

             return when (val result = repo.getSchedule(currentWeek = true)) {
                 is Either.Right -> {
                     // Stays 0 when no match in the list is current.
                     var position = 0
                     var currentDetected = false
                     // Current matches are replaced by their fresh copy, keeping the locally set reminder
                     val newSchedule = allMatches.map { it as ScheduleMatch }.mapIndexed { index, itA ->
                         if (itA.isCurrent) {

                             // Only the first current match sets the position. For example,
                             // current matches at indexes 2 and 3 give position 2.
                             if (!currentDetected) {
                                 position = index
                                 currentDetected = true
                             }
                             // If the fetch holds several items with this id, the last one wins.
                             // If it holds none, the old item is kept unchanged.
                             result.value.filterIsInstance<ScheduleMatch>().findLast { it.id == itA.id }
                                     ?.copy(reminder = itA.reminder) ?: itA
                         } else {
                             itA
                         }
                     }
                     Either.Right(ScheduleEvent.GetCurrentScheduleSuccess(newSchedule, position))
                 }
                 is Either.Left -> result
             }
        }
    }
}
