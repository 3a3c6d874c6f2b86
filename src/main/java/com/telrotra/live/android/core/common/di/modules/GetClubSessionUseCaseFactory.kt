/*
 * Builds a GetClubSessionUseCase for Koin from the same pair as the poll variant, MyClubRepository
 * then PreferenceHelper, both resolved from the calling scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSessionUseCase
import com.telrotra.live.android.core.domain.repository.MyClubRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetClubSessionUseCaseFactory : Function2<Scope, ParametersHolder, GetClubSessionUseCase> {
    /**
     * Argument order matters: the repository comes first and the preference helper second,
     * matching the constructor; params are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetClubSessionUseCase {
        return GetClubSessionUseCase(scope.get<MyClubRepository>(), scope.get<PreferenceHelper>())
    }
}
