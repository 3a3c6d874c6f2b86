/*
 * Claims a purchase by passing the token and product id from the params to the payment repository.
 * Success yields the ClaimPurchaseSuccess event, which carries no data, and an ApiFailure is
 * returned as it came.
 */
package com.telrotra.live.android.domain.interactor.payment

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.event.PaymentEvent
import com.telrotra.live.android.domain.interactor.base.UseCase
import com.telrotra.live.android.domain.params.payment.PaymentParams
import com.telrotra.live.android.domain.repository.PaymentRepository

class ClaimPurchaseUseCase constructor(private val repo: PaymentRepository) :
    UseCase<PaymentEvent.ClaimPurchaseSuccess, PaymentParams.ClaimPurchase>() {

    override suspend fun call(params: PaymentParams.ClaimPurchase): Either<ApiFailure, PaymentEvent.ClaimPurchaseSuccess> {
        return when (val either = repo.claimPurchase(params.purchaseToken, params.productId)) {
            is Either.Right -> {
                // Whatever value the repository returns on success is dropped, so only the fact of
                // success reaches the caller.
                Either.Right(
                    PaymentEvent.ClaimPurchaseSuccess
                )
            }

            is Either.Left -> {
                either
            }
        }
    }
}
