/*
 * Loads details for one fixed league id through the same repository call that GetLeagueUseCase
 * uses. It emits them as a Mobile GetLeagueSuccess event after removing a leading LeagueHeader
 * item.
 */
package com.telrotra.live.android.core.domain.interactor.explore

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.explore.LeagueHeader
import com.telrotra.live.android.core.domain.event.ExploreEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.ExploreRepository

class GetSerieBUseCase(private val repo: ExploreRepository): UseCase<ExploreEvent.GetLeagueSuccess, NoParams>() {
    override suspend fun call(params: NoParams): Either<ApiFailure, ExploreEvent.GetLeagueSuccess> =
        repo.getLeagueDetails("624c4827b8beb400098664f2").map {
            // Drops the leading league header, if there is one
            ExploreEvent.GetLeagueSuccess.Mobile(if(it.firstOrNull() is LeagueHeader) it.drop(1) else it)
        }
}
