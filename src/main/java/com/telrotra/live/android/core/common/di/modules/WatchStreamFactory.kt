/*
 * Koin definition object that constructs a new WatchStreamUseCase per call; its one dependency
 * comes from the scope, typed by the constructor parameter.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.player.WatchStreamUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WatchStreamFactory : Function2<Scope, ParametersHolder, WatchStreamUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): WatchStreamUseCase {
        return WatchStreamUseCase(
            scope.get(),
        )
    }
}
