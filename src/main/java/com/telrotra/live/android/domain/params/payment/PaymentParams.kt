package com.telrotra.live.android.domain.params.payment

import com.telrotra.live.android.domain.params.base.BaseParams

sealed class PaymentParams() : BaseParams {
    /**
     * Both fields may be null, as PaymentRepository.claimPurchase takes them.
     */
    data class ClaimPurchase(
        val purchaseToken: String?,
        val productId: String?
    ) : PaymentParams()
}
