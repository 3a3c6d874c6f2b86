/*
 * Supplies Koin with a TVCodeUseCase wired to the TVRepository resolved from the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.tv.TVCodeUseCase
import com.telrotra.live.android.core.domain.repository.TVRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TVCodeUseCaseFactory : Function2<Scope, ParametersHolder, TVCodeUseCase> {
    /**
     * Only one lookup happens per call, and it fails if TVRepository has no definition; params
     * stay unread.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TVCodeUseCase {
        return TVCodeUseCase(scope.get<TVRepository>())
    }
}
