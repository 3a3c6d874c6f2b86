/*
 * Requests the squad for one club and wraps a successful result in GetClubSquadSuccess. Unlike the
 * schedule-based use cases, it applies no reminders, and a failure is returned unchanged.
 */
package com.telrotra.live.android.core.domain.interactor.myclub

import arrow.core.Either

import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.myclub.MyClubParams
import com.telrotra.live.android.core.domain.repository.MyClubRepository

class GetClubSquadUseCase(private val repo: MyClubRepository) : UseCase<MyClubEvent.GetClubSquadSuccess, MyClubParams.GetClubSquad>() {

    override suspend fun call(params: MyClubParams.GetClubSquad): Either<ApiFailure, MyClubEvent.GetClubSquadSuccess> =
        repo.getClubSquad(params.clubId).map {
            MyClubEvent.GetClubSquadSuccess(it)
        }
}
