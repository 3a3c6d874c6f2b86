/*
 * One purchasable product as read by Gson, with its metadata object nested as data and the amount
 * read from unit_amount.
 */
package com.telrotra.live.android.data.model.payment

import com.google.gson.annotations.SerializedName

data class ProductModel(val id: String?,
                        val currency : String?,
                        @SerializedName("unit_amount") val amount : Long,
                        @SerializedName("metadata") val data : ProductDataModel?,
                        val nickname : String?)
