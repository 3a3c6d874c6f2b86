/*
 * Loads the explore content from the repository and wraps a successful result in the Mobile
 * variant of GetExploreSuccess. Failures stay as the Left ApiFailure, because map only transforms
 * the Right side.
 */
package com.telrotra.live.android.core.domain.interactor.explore

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.ExploreEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.ExploreRepository

class GetExploreUseCase(private val repo: ExploreRepository): UseCase<ExploreEvent.GetExploreSuccess, NoParams>() {
    override suspend fun call(params: NoParams): Either<ApiFailure, ExploreEvent.GetExploreSuccess> =
        repo.getExplore().map {
            ExploreEvent.GetExploreSuccess.Mobile(it)
        }
}
