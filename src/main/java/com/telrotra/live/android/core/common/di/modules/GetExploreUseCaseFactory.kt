/*
 * Supplies Koin with a GetExploreUseCase wired to the ExploreRepository looked up in the resolving
 * scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.explore.GetExploreUseCase
import com.telrotra.live.android.core.domain.repository.ExploreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetExploreUseCaseFactory : Function2<Scope, ParametersHolder, GetExploreUseCase> {
    /**
     * The same ExploreRepository type also feeds the league and GetSerieBUseCase factories, and
     * injection parameters are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetExploreUseCase {
        return GetExploreUseCase(scope.get<ExploreRepository>())
    }
}
