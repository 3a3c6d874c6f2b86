/*
 * Supplies Koin with a ConnectTVUseCase built around the TVRepository that the requesting scope
 * resolves.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.tv.ConnectTVUseCase
import com.telrotra.live.android.core.domain.repository.TVRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectTVUseCaseFactory : Function2<Scope, ParametersHolder, ConnectTVUseCase> {
    /**
     * Call-time parameters are ignored, and scope.get fails resolution if no TVRepository
     * definition is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConnectTVUseCase {
        return ConnectTVUseCase(scope.get<TVRepository>())
    }
}
