/*
 * Wraps the product and purchase-claim endpoints so that each returns Either<ApiFailure, …>, with
 * a success body mapped to domain values and a failure left unchanged as the Left.
 */
package com.telrotra.live.android.data.repository.remote

import arrow.core.Either
import com.telrotra.live.android.data.mappers.subscription.ProductMapper
import com.telrotra.live.android.data.model.request.ClaimPurchaseRequest
import com.telrotra.live.android.data.repository.ApiService
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.entity.payment.Product
import com.telrotra.live.android.domain.repository.PaymentRepository

class PaymentDataRepository(
    private val productMapper: ProductMapper,
    private val service: ApiService,
) : BaseRepository(), PaymentRepository {
    override suspend fun getProducts(): Either<ApiFailure, List<Product>> = apiCallback { service.getProducts() }.map { models ->
        models?.map { model -> productMapper.map(model) } ?: emptyList()
    }

    override suspend fun claimPurchase(token: String?, subscriptionId: String?): Either<ApiFailure, Boolean> =
        apiCallback {
            // Both values may be null and are sent in the request as they are.
            service.claimPurchase(ClaimPurchaseRequest(token, subscriptionId))
        }.map { claim -> claim?.success ?: false }
}
