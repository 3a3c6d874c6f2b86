/*
 * Supplies Koin with a TVCodeStatusPollUseCase backed by the TVRepository resolved from the
 * calling scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.tv.TVCodeStatusPollUseCase
import com.telrotra.live.android.core.domain.repository.TVRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TVCodeStatusPollUseCaseFactory : Function2<Scope, ParametersHolder, TVCodeStatusPollUseCase> {
    /**
     * The same TVRepository type is also handed to the connect and code factories, and any
     * injection parameters are ignored here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TVCodeStatusPollUseCase {
        return TVCodeStatusPollUseCase(scope.get<TVRepository>())
    }
}
