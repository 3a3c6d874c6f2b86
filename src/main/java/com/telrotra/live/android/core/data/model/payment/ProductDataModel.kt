/*
 * Holds product metadata as nullable strings, with Gson filling productId from the
 * android_product_id JSON key.
 */
package com.telrotra.live.android.core.data.model.payment

import com.google.gson.annotations.SerializedName

data class ProductDataModel(
    val savings: String?,
    val duration: String?,
    @SerializedName("android_product_id")
    val productId: String?,
    val cashback: String?,
    val type: String?
) {
    /**
     * Fixed type and duration strings kept with the model; nothing in this class reads them.
     */
    companion object {
        const val TYPE_HELBIZLIVE2 = "helbizlive2"
        const val DURATION_ONE_TIME = "one_time"
        const val DURATION_MONTHLY = "month"
        const val DURATION_YEAR = "year"
    }
}
