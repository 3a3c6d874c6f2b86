/*
 * Payment results: GetProductsSuccess carries products, and ClaimPurchaseSuccess is a singleton
 * signal with no data.
 */
package com.telrotra.live.android.domain.event

import com.telrotra.live.android.domain.entity.payment.Product

sealed class PaymentEvent : ApiEvent {

  data class GetProductsSuccess(
    val products: List<Product>
  ) : PaymentEvent()

  object ClaimPurchaseSuccess : PaymentEvent()
}
