/*
 * Produces a SubscriptionViewModel for Koin with no constructor arguments; the object holds no
 * state, so it can be registered directly as the definition.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.subscription.SubscriptionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubscriptionViewModelDefinition: Function2<Scope, ParametersHolder, SubscriptionViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): SubscriptionViewModel =
        SubscriptionViewModel()
}
