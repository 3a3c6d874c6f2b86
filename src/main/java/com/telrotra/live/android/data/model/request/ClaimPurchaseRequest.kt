/*
 * Request body pairing a purchase token with a subscription id; both nullable.
 */
package com.telrotra.live.android.data.model.request

data class ClaimPurchaseRequest (
    val token : String?,
    val subscriptionId : String?
)
