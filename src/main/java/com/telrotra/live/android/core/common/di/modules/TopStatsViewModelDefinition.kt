/*
 * Builds a TopStatsViewModel for Koin from the GetTopStatsUseCase resolved in the requesting
 * scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.explore.GetTopStatsUseCase
import com.telrotra.live.android.core.presentation.viewmodel.explore.topstats.TopStatsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TopStatsViewModelDefinition: Function2<Scope, ParametersHolder, TopStatsViewModel> {
    /**
     * Koin throws if GetTopStatsUseCase is not registered, so construction never starts.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): TopStatsViewModel =
        TopStatsViewModel(scope.get<GetTopStatsUseCase>())
}
