/*
 * Asks the repository to set the favourite club by the id in the params, then turns success into
 * the data-less success event; an ApiFailure passes through unchanged as Left.
 */
package com.telrotra.live.android.core.domain.interactor.myclub

import arrow.core.Either
import arrow.core.flatMap
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.myclub.MyClubParams
import com.telrotra.live.android.core.domain.repository.MyClubRepository

class SetFavoriteClubUseCase(private val repo: MyClubRepository) : UseCase<MyClubEvent.SetFavoriteClubSuccess, MyClubParams.SetFavoriteClub>() {

    override suspend fun call(params: MyClubParams.SetFavoriteClub): Either<ApiFailure, MyClubEvent.SetFavoriteClubSuccess> {
        // The repository's success value is ignored because the event carries nothing from it.
        return repo.setFavoriteClub(params.clubId).flatMap { _ ->
            Either.Right(MyClubEvent.SetFavoriteClubSuccess)
        }
    }
}
