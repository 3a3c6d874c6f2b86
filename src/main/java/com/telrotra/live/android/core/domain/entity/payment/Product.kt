/*
 * A purchasable product with display texts and a billing period, Parcelable and exposed as a
 * BaseItem keyed by itemId.
 */
package com.telrotra.live.android.core.domain.entity.payment

import android.os.Parcelable

import com.telrotra.live.android.core.presentation.recyclerview.BaseItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product constructor(
        val id: String?,
        val name: String?,
        val price: String? = null,
        val savings: String?,
        val cashback: String?,
        val period: Period,
        val priceNote: String?,
        val isOneTimePayment: Boolean
) : BaseItem, Parcelable {
    /**
     * Computed once from id at construction; a null id yields the text "null".
     */
    override val itemId: String = id.toString()
}
