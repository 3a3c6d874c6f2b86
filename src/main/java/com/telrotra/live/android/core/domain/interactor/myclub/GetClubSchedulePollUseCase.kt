/*
 * Fetches one club's schedule for the polling use-case base and marks its entries with the
 * reminders saved in preferences. A repository failure is returned unchanged as the Left, and only
 * a successful schedule is wrapped in a GetClubScheduleSuccess event.
 */
package com.telrotra.live.android.core.domain.interactor.myclub

import arrow.core.Either

import com.telrotra.live.android.core.common.extensions.applyReminders
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.core.domain.params.myclub.MyClubParamsPoll
import com.telrotra.live.android.core.domain.repository.MyClubRepository

class GetClubSchedulePollUseCase (
    private val repo: MyClubRepository,
    private val preferenceHelper: PreferenceHelper
) : UseCasePoll<MyClubEvent.GetClubScheduleSuccess, MyClubParamsPoll.GetClubSchedule>() {

    override suspend fun call(params: MyClubParamsPoll.GetClubSchedule): Either<ApiFailure, MyClubEvent.GetClubScheduleSuccess> =
        repo.getClubSchedule(params.clubId).map {
            // Reminders are read from preferences on every call, so a change made between two
            // polls shows up in the next result.
            MyClubEvent.GetClubScheduleSuccess(it.applyReminders(preferenceHelper.reminders))
        }
}
