/*
 * Holds the active flag, period end, source and nickname of a user's helbizlive entry; every field
 * has a default, so inactive, zero and null are the fallbacks.
 */
package com.telrotra.live.android.data.model.user

import com.google.gson.annotations.SerializedName

data class HelbizliveModel (
        val active: Boolean = false,
        @SerializedName("current_period_end") val currentPeriodEnd: Long = 0,
        val source: String? = null,
        val nickname: String? = null
) {
    companion object{
        /**
         * Known source values; source is a plain String and is not limited to these.
         */
        const val SOURCE_STRIPE = "STRIPE"
        const val SOURCE_APPLE = "APPLE"
        const val SOURCE_VOUCHER = "VOUCHER"
        const val SOURCE_GOOGLE = "GOOGLE"
        const val SOURCE_UNLIMITED = "UNLIMITED"
    }
}
