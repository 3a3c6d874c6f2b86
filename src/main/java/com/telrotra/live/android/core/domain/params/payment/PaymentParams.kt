/*
 * Groups payment request parameters as a sealed BaseParams hierarchy, so a when over PaymentParams
 * can cover FilterProducts and ClaimPurchase exhaustively.
 */
package com.telrotra.live.android.core.domain.params.payment

import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import com.telrotra.live.android.core.domain.entity.payment.Product
import com.telrotra.live.android.core.domain.params.base.BaseParams

sealed class PaymentParams : BaseParams {

    data class FilterProducts(
        val billingClient: BillingClientHelper,
        val products: List<Product>,
    ) : PaymentParams()

    /**
     * Both fields are nullable, so a ClaimPurchase can be built without a purchase token or
     * product id.
     */
    data class ClaimPurchase(
        val purchaseToken: String?,
        val productId: String?,
    ): PaymentParams()

}
