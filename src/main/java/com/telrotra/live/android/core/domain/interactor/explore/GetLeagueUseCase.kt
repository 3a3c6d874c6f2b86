/*
 * Loads details for the league whose id the caller passes and wraps a successful result in the
 * Mobile variant of GetLeagueSuccess. A Left ApiFailure passes through untouched.
 */
package com.telrotra.live.android.core.domain.interactor.explore

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.ExploreEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.explore.ExploreParams
import com.telrotra.live.android.core.domain.repository.ExploreRepository

class GetLeagueUseCase(private val repo: ExploreRepository): UseCase<ExploreEvent.GetLeagueSuccess, ExploreParams.GetLeagueDetails>() {
    override suspend fun call(params: ExploreParams.GetLeagueDetails): Either<ApiFailure, ExploreEvent.GetLeagueSuccess> =
        repo.getLeagueDetails(params.leagueId.orEmpty()).map {
            ExploreEvent.GetLeagueSuccess.Mobile(it)
        }
}
