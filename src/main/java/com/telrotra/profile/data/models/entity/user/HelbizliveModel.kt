/*
 * Subscription state that Gson reads from JSON, with snake_case keys mapped through
 * SerializedName. The companion constants are values that the source field can take.
 */
package com.telrotra.profile.data.models.entity.user

import com.google.gson.annotations.SerializedName

data class HelbizliveModel(
    val active: Boolean = false,
    @SerializedName("current_period_end")
    val currentPeriodEnd: Long = 0,
    val source: String? = null,
    val nickname: String? = null,
    @SerializedName("cancel_at_period_end")
    val cancelAtPeriodEnd: Boolean = false,
    val product: String?
) {

    companion object {

        const val SOURCE_STRIPE = "STRIPE"
        const val SOURCE_APPLE = "APPLE"
        const val SOURCE_GOOGLE = "GOOGLE"
        const val SOURCE_VOUCHER = "VOUCHER"
        const val SOURCE_UNLIMITED = "UNLIMITED"
    }
}
