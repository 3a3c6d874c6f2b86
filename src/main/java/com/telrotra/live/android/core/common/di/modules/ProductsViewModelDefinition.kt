/*
 * Builds a ProductsViewModel for Koin from the product, filter, claim and user use cases plus a
 * BillingClientHelper, each looked up by type in the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import com.telrotra.live.android.core.domain.interactor.payment.ClaimPurchaseUseCase
import com.telrotra.live.android.core.domain.interactor.payment.FilterProductsUseCase
import com.telrotra.live.android.core.domain.interactor.payment.GetProductsUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.presentation.viewmodel.subscription.ProductsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductsViewModelDefinition: Function2<Scope, ParametersHolder, ProductsViewModel> {
    /**
     * Resolution runs top to bottom, so an unregistered GetProductsUseCase fails before the
     * billing helper is ever requested, and Koin throws instead of returning a view model.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ProductsViewModel =
        ProductsViewModel(
            scope.get<GetProductsUseCase>(),
            scope.get<FilterProductsUseCase>(),
            scope.get<ClaimPurchaseUseCase>(),
            scope.get<GetUserUseCase>(),
            scope.get<BillingClientHelper>()
        )
}
