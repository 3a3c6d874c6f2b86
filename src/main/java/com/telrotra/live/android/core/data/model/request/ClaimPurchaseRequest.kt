/*
 * Pairs a nullable token with a nullable subscription id as one value.
 */
package com.telrotra.live.android.core.data.model.request

data class ClaimPurchaseRequest(
    val token: String?,
    val subscriptionId: String?
)
