/*
 * Builds a SubscriptionRequiredViewModel for Koin from the GetUserPollUseCase resolved in the
 * requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.user.GetUserPollUseCase
import com.telrotra.live.android.core.presentation.viewmodel.subscription.SubscriptionRequiredViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubscriptionRequiredViewModelDefinition: Function2<Scope, ParametersHolder, SubscriptionRequiredViewModel> {
    /**
     * If GetUserPollUseCase has no reachable definition, Koin throws here rather than returning a
     * view model.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): SubscriptionRequiredViewModel =
        SubscriptionRequiredViewModel(scope.get<GetUserPollUseCase>())
}
