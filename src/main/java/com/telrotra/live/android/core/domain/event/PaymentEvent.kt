/*
 * Sealed ApiEvent results for products and purchases; the two product subtypes share one shape but
 * stay distinct types.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.payment.Product

sealed class PaymentEvent : ApiEvent {
    data class GetProductsSuccess(
        val products: List<Product>
    ) : PaymentEvent()

    data class FilterProductsSuccess(
        val products: List<Product>
    ) : PaymentEvent()

    /**
     * productId is nullable, so receivers must handle a claim without an id.
     */
    data class ClaimPurchaseSuccess(val productId: String?) : PaymentEvent()
}
