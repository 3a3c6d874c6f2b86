/*
 * Runs the same schedule-plus-reminders logic as the polling variant, but on the one-shot UseCase
 * base with MyClubParams. A failed request passes through as the Left, and a successful schedule
 * gets the saved reminders applied before it is wrapped in GetClubScheduleSuccess.
 */
package com.telrotra.live.android.core.domain.interactor.myclub

import arrow.core.Either

import com.telrotra.live.android.core.common.extensions.applyReminders
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.myclub.MyClubParams
import com.telrotra.live.android.core.domain.repository.MyClubRepository

class GetClubScheduleUseCase (
    private val repo: MyClubRepository,
    private val preferenceHelper: PreferenceHelper
) : UseCase<MyClubEvent.GetClubScheduleSuccess, MyClubParams.GetClubSchedule>() {

    override suspend fun call(params: MyClubParams.GetClubSchedule): Either<ApiFailure, MyClubEvent.GetClubScheduleSuccess> =
        repo.getClubSchedule(params.clubId).map {
            // map runs only on a Right, so applyReminders is never called when the schedule
            // request failed.
            MyClubEvent.GetClubScheduleSuccess(it.applyReminders(preferenceHelper.reminders))
        }

}
