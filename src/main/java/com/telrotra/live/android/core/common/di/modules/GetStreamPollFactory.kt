/*
 * Builds a GetStreamPollUseCase for Koin, matching its scope-and-parameters definition signature,
 * with both constructor arguments resolved from the scope on every call.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.player.GetStreamPollUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetStreamPollFactory : Function2<Scope, ParametersHolder, GetStreamPollUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetStreamPollUseCase {
        // Each scope.get() takes its type from the constructor parameter it fills.
        return GetStreamPollUseCase(
            scope.get(),
            scope.get(),
        )
    }
}
