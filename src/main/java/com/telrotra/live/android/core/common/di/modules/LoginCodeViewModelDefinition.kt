/*
 * Builds a LoginCodeViewModel for Koin from TVCodeUseCase and TVCodeStatusPollUseCase, both
 * resolved in the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.tv.TVCodeStatusPollUseCase
import com.telrotra.live.android.core.domain.interactor.tv.TVCodeUseCase
import com.telrotra.live.android.core.presentation.viewmodel.tv.LoginCodeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginCodeViewModelDefinition: Function2<Scope, ParametersHolder, LoginCodeViewModel> {
    /**
     * The code use case is resolved first; if it is missing, Koin throws and the poll use case is
     * never requested.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): LoginCodeViewModel =
        LoginCodeViewModel(scope.get<TVCodeUseCase>(), scope.get<TVCodeStatusPollUseCase>())
}
