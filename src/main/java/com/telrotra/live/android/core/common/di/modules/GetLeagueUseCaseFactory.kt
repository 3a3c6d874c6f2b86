/*
 * Supplies Koin with a GetLeagueUseCase constructed around the ExploreRepository resolved from the
 * calling scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.explore.GetLeagueUseCase
import com.telrotra.live.android.core.domain.repository.ExploreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLeagueUseCaseFactory : Function2<Scope, ParametersHolder, GetLeagueUseCase> {
    /**
     * Only the repository is passed, scope.get fails resolution if ExploreRepository has no
     * definition, and params are never read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetLeagueUseCase {
        return GetLeagueUseCase(scope.get<ExploreRepository>())
    }
}
