/*
 * Supplies Koin with a GetConfigUseCase whose only dependency, a FeedRepository, comes from the
 * scope doing the resolution.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.feed.GetConfigUseCase
import com.telrotra.live.android.core.domain.repository.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetConfigUseCaseFactory : Function2<Scope, ParametersHolder, GetConfigUseCase> {
    /**
     * No injection parameters are consulted, so a different repository has to come from the
     * FeedRepository definition, not from this factory.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetConfigUseCase {
        return GetConfigUseCase(scope.get<FeedRepository>())
    }
}
