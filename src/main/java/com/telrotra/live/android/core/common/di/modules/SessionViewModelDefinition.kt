/*
 * Creates a SessionViewModel for Koin from GetLeagueUseCase, GetSerieBUseCase and a StreamHelper
 * resolved in the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.common.helpers.stream.StreamHelper
import com.telrotra.live.android.core.domain.interactor.explore.GetLeagueUseCase
import com.telrotra.live.android.core.domain.interactor.explore.GetSerieBUseCase
import com.telrotra.live.android.core.presentation.viewmodel.explore.session.SessionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionViewModelDefinition: Function2<Scope, ParametersHolder, SessionViewModel> {
    /**
     * The league use case is looked up first; any of the three types lacking a definition makes
     * Koin throw before construction.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): SessionViewModel =
        SessionViewModel(scope.get<GetLeagueUseCase>(), scope.get<GetSerieBUseCase>(), scope.get<StreamHelper>())
}
