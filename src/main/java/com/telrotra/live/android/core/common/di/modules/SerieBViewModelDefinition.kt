/*
 * Returns a new SerieBViewModel for Koin without resolving anything from the scope, so its
 * registration depends on no other definition.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.explore.league.SerieBViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SerieBViewModelDefinition: Function2<Scope, ParametersHolder, SerieBViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): SerieBViewModel =
        SerieBViewModel()
}
