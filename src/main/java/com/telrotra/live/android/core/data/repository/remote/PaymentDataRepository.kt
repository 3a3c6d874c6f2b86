/*
 * Fetches subscription and in-app product lists and claims a purchase through ApiService. Each
 * call is wrapped by apiCallback from BaseRepository into an Either. A Right response is then
 * mapped to domain values, while an ApiFailure passes through untouched.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import com.telrotra.live.android.core.data.mappers.subscription.ProductMapper
import com.telrotra.live.android.core.data.model.request.ClaimPurchaseRequest
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.payment.Product
import com.telrotra.live.android.core.domain.repository.PaymentRepository

class PaymentDataRepository(
    private val productMapper: ProductMapper,
    private val service: ApiService,
) : PaymentRepository, BaseRepository {

    /**
     * Both product queries convert the raw response with ProductMapper and pass an empty Bundle,
     * so the mapper receives no extra parameters.
     */
    override suspend fun getSubProducts(): Either<ApiFailure, List<Product>> {
        return apiCallback {
            service.getSubProducts()
        }.map { response ->
            productMapper.map(
                input = response,
                params = bundleOf()
            )
        }
    }

    override suspend fun getInAppProducts(): Either<ApiFailure, List<Product>> {
        return apiCallback {
            service.getInAppProducts()
        }.map { response ->
            productMapper.map(
                input = response,
                params = bundleOf()
            )
        }
    }

    /**
     * Yields true only when the response exists and its success flag is true. A null response or a
     * missing or false flag becomes Right(false), which differs from a Left ApiFailure.
     */
    override suspend fun claimPurchase(token: String, subscriptionId: String): Either<ApiFailure, Boolean> {
        return apiCallback {
            service.claimPurchase(ClaimPurchaseRequest(token, subscriptionId))
        }.map { response ->
            response?.success == true
        }
    }
}
