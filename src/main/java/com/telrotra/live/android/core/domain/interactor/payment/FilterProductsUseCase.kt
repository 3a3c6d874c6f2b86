/*
 * Keeps only the products the billing client reports details for, and gives each kept product its
 * price from those details.
 */
package com.telrotra.live.android.core.domain.interactor.payment

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.PaymentEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.payment.PaymentParams

class FilterProductsUseCase : UseCase<PaymentEvent.FilterProductsSuccess, PaymentParams.FilterProducts>() {

    override suspend fun call(params: PaymentParams.FilterProducts): Either<ApiFailure, PaymentEvent.FilterProductsSuccess> {
        // Products without an id are left out of the query, so the non-null assertion cannot fail
        // here.
        val skusId = params.products.filter { it.id != null }.map { it.id!! }
        val skuMap = params.billingClient.querySkuDetails(skusId)
        // The original order is kept, and the price is replaced even when one was set. For
        // example, ids a and b where only a has details gives just a.
        val products = params.products.filter { skuMap.containsKey(it.id) }.map { it.copy(price = skuMap[it.id]?.price) }

        return Either.Right(PaymentEvent.FilterProductsSuccess(products))

    }

}
