/*
 * Constructs an ActiveSubViewModel with no dependencies, in the Scope-and-ParametersHolder shape
 * Koin expects of a definition, so the stateless object can be registered directly.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.subscription.ActiveSubViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActiveSubViewModelDefinition: Function2<Scope, ParametersHolder, ActiveSubViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ActiveSubViewModel =
        ActiveSubViewModel()
}
