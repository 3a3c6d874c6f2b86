/*
 * Builds a GetClubSessionPollUseCase for Koin from two scope lookups, a MyClubRepository and a
 * PreferenceHelper, passed in that constructor order.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSessionPollUseCase
import com.telrotra.live.android.core.domain.repository.MyClubRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetClubSessionPollUseCaseFactory : Function2<Scope, ParametersHolder, GetClubSessionPollUseCase> {
    /**
     * Both lookups run on each invocation, and if either type lacks a definition in the scope,
     * resolution fails before the use case exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetClubSessionPollUseCase {
        return GetClubSessionPollUseCase(scope.get<MyClubRepository>(), scope.get<PreferenceHelper>())
    }
}
