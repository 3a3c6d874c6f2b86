/*
 * Claims a purchase through the payment repository and, on success, turns the result into a
 * success event carrying the product id.
 */
package com.telrotra.live.android.core.domain.interactor.payment

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.PaymentEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.payment.PaymentParams
import com.telrotra.live.android.core.domain.repository.PaymentRepository

class ClaimPurchaseUseCase(
        private val repo: PaymentRepository
) : UseCase<PaymentEvent.ClaimPurchaseSuccess, PaymentParams.ClaimPurchase>() {

    override suspend fun call(params: PaymentParams.ClaimPurchase): Either<ApiFailure, PaymentEvent.ClaimPurchaseSuccess> {
        // A null token or product id reaches the repository as an empty string, but the event gets
        // the raw, possibly null, product id; any repository failure passes through unchanged.
        return repo.claimPurchase(params.purchaseToken.orEmpty(), params.productId.orEmpty()).map { PaymentEvent.ClaimPurchaseSuccess(params.productId) }
    }

}
