/*
 * Loads the product list from the payment repository without params and wraps a successful list in
 * GetProductsSuccess. Any ApiFailure is returned unchanged.
 */
package com.telrotra.live.android.domain.interactor.payment

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.event.PaymentEvent
import com.telrotra.live.android.domain.interactor.base.UseCase
import com.telrotra.live.android.domain.params.base.NoParams
import com.telrotra.live.android.domain.repository.PaymentRepository

class GetProductsUseCase constructor(private val repo: PaymentRepository) : UseCase<PaymentEvent.GetProductsSuccess, NoParams>() {

    override suspend fun call(params: NoParams): Either<ApiFailure, PaymentEvent.GetProductsSuccess> {
        return when (val either = repo.getProducts()) {
            is Either.Right -> {
                // The repository's success value is passed straight through as products, with no
                // filtering or reordering here.
                Either.Right(
                    PaymentEvent.GetProductsSuccess(
                        products = either.value
                    )
                )
            }

            is Either.Left -> {
                // Failure keeps the repository's own ApiFailure, so callers see the original
                // error.
                either
            }
        }
    }
}
