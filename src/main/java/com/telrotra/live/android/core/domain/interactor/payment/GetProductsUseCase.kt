/*
 * Loads in-app and subscription products from the repository one after the other and merges them
 * into one success event.
 */
package com.telrotra.live.android.core.domain.interactor.payment

import arrow.core.Either
import arrow.core.zip
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.PaymentEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.PaymentRepository

class GetProductsUseCase(
        private val repo: PaymentRepository
) : UseCase<PaymentEvent.GetProductsSuccess, NoParams>() {

    override suspend fun call(params: NoParams): Either<ApiFailure, PaymentEvent.GetProductsSuccess> {
        val inAppProducts = repo.getInAppProducts()
        val subProducts = repo.getSubProducts()
        // Both calls always run. If either is a failure the result is a failure; otherwise the
        // list has in-app products first, then subscriptions.
        return inAppProducts.zip(subProducts).map { PaymentEvent.GetProductsSuccess(it.first + it.second) }
    }

}
