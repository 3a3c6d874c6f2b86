/*
 * Supplies Koin with a GetSerieBUseCase built on the ExploreRepository that the calling scope
 * resolves.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.explore.GetSerieBUseCase
import com.telrotra.live.android.core.domain.repository.ExploreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSerieBUseCaseFactory : Function2<Scope, ParametersHolder, GetSerieBUseCase> {
    /**
     * Matches the explore and league factories exactly, differing only in the use case class it
     * constructs; params are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSerieBUseCase {
        return GetSerieBUseCase(scope.get<ExploreRepository>())
    }
}
