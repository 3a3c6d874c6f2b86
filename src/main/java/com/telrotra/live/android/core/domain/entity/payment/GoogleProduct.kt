/*
 * Pairs a nullable product id with its nullable price string.
 */
package com.telrotra.live.android.core.domain.entity.payment

data class GoogleProduct constructor(
        val id: String?,
        val price: String?
)
