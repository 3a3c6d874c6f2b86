/*
 * Holds one product, with Gson reading amount from unit_amount and the nested metadata object into
 * data.
 */
package com.telrotra.live.android.core.data.model.payment

import com.google.gson.annotations.SerializedName

data class ProductModel(
    val id: String?,
    val currency: String?,
    @SerializedName("unit_amount")
    val amount: Long,
    @SerializedName("metadata")
    val data: ProductDataModel?,
    val nickname: String?
)
