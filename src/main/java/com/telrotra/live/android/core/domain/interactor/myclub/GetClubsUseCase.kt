/*
 * Fetches the club list from the repository and pairs it with the favourite club taken from the
 * stored user, wrapping both in a success event. A repository failure passes through unchanged as
 * Left, so preferences are read only after a successful fetch.
 */
package com.telrotra.live.android.core.domain.interactor.myclub

import arrow.core.Either
import arrow.core.flatMap
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.MyClubRepository

class GetClubsUseCase(private val repo: MyClubRepository, private val preferenceHelper: PreferenceHelper) :
    UseCase<MyClubEvent.GetClubsSuccess, NoParams>() {

    override suspend fun call(params: NoParams): Either<ApiFailure, MyClubEvent.GetClubsSuccess> {
        return repo.getClubs().flatMap {
            // Send the response and the favorite club
            val user = preferenceHelper.user
            // With no stored user, or a user without a club, myClub is null and the event carries
            // no favourite.
            val myClub = user?.myClub
            Either.Right(MyClubEvent.GetClubsSuccess(it, myClub))
        }
    }
}
