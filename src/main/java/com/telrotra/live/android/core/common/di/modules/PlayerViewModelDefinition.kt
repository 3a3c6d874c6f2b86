/*
 * Creates a PlayerViewModel for Koin from WatchStreamUseCase and GetStreamPollUseCase, resolved by
 * type in the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.player.GetStreamPollUseCase
import com.telrotra.live.android.core.domain.interactor.player.WatchStreamUseCase
import com.telrotra.live.android.core.presentation.viewmodel.player.PlayerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlayerViewModelDefinition: Function2<Scope, ParametersHolder, PlayerViewModel> {
    /**
     * A missing registration for either use case makes Koin throw, so no PlayerViewModel is
     * returned.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): PlayerViewModel =
        PlayerViewModel(scope.get<WatchStreamUseCase>(), scope.get<GetStreamPollUseCase>())
}
