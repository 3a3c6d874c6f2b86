/*
 * Loads purchasable products and claims a purchase by token and subscription id, both nullable;
 * each call returns a result or an ApiFailure.
 */
package com.telrotra.live.android.domain.repository

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.entity.payment.Product

interface PaymentRepository {
    suspend fun getProducts(): Either<ApiFailure, List<Product>>
    suspend fun claimPurchase(token: String?, subscriptionId: String?): Either<ApiFailure, Boolean>
}
