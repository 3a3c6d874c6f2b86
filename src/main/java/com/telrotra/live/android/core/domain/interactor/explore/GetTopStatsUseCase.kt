/*
 * Fetches top stats from the repository, which returns them as a pair, and splits that pair into
 * the two arguments of a GetTopStatsSuccess event. A Left ApiFailure is returned unchanged.
 */
package com.telrotra.live.android.core.domain.interactor.explore

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.ExploreEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.ExploreRepository

class GetTopStatsUseCase(private val repo: ExploreRepository): UseCase<ExploreEvent.GetTopStatsSuccess, NoParams>() {
    override suspend fun call(params: NoParams): Either<ApiFailure, ExploreEvent.GetTopStatsSuccess> =
        repo.getTopStats().map {
            ExploreEvent.GetTopStatsSuccess(it.first, it.second)
        }
}
