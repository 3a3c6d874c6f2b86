/*
 * Suspending product queries, in-app and subscription, each giving a Product list or ApiFailure
 * through Either.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.payment.Product

interface PaymentRepository {

    suspend fun getInAppProducts(): Either<ApiFailure, List<Product>>
    suspend fun getSubProducts(): Either<ApiFailure, List<Product>>
    /**
     * Success carries a Boolean, separate from the ApiFailure side.
     */
    suspend fun claimPurchase(token: String, subscriptionId: String): Either<ApiFailure, Boolean>
}
