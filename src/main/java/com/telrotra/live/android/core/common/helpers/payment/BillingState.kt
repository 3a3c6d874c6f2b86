/*
 * Snapshot of billing state; purchases defaults to null when a status carries none.
 */
package com.telrotra.live.android.core.common.helpers.payment

import com.android.billingclient.api.Purchase

data class BillingState(
    val status: BillingStatus,
    val purchases: List<Purchase>? = null
)
