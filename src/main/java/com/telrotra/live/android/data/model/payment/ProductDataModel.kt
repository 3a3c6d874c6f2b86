/*
 * Product metadata read by Gson, with the product id taken from the JSON key android_product_id.
 */
package com.telrotra.live.android.data.model.payment

import com.google.gson.annotations.SerializedName

data class ProductDataModel(val savings : String?,
                            val duration : String?,
                            @SerializedName("android_product_id") val productId : String?
                            ){
    companion object{
        /**
         * Duration values; this class does not check the duration field against them.
         */
        const val DURATION_MONTHLY = "month"
        const val DURATION_YEAR = "year"

    }
}
