/*
 * Koin definition object that constructs a new GetTopStatsUseCase per call, resolving its one
 * dependency from the scope by the constructor parameter's type.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.explore.GetTopStatsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTopStatsFactory : Function2<Scope, ParametersHolder, GetTopStatsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetTopStatsUseCase {
        return GetTopStatsUseCase(
            scope.get(),
        )
    }
}
