/*
 * Models the helbizlive object nested in UserModel. It holds an active flag, period-end fields, a
 * source and a product, plus a linked ClubModel.
 */
package com.telrotra.live.android.core.data.model.user

import com.google.gson.annotations.SerializedName
import com.telrotra.live.android.core.data.model.myclub.ClubModel

data class HelbizliveModel(
    val active: Boolean = false,
    @SerializedName("current_period_end")
    val currentPeriodEnd: Long = 0,
    val source: String? = null,
    val nickname: String? = null,
    @SerializedName("cancel_at_period_end")
    val cancelAtPeriodEnd: Boolean = false,
    val product: String?,
    val myClub: ClubModel?,
) {
    /**
     * Fixed strings that source can be compared against; the class itself never checks source
     * against them.
     */
    companion object {
        const val SOURCE_APPLE = "APPLE"
        const val SOURCE_GOOGLE = "GOOGLE"
        const val SOURCE_STRIPE = "STRIPE"
        const val SOURCE_UNLIMITED = "UNLIMITED"
        const val SOURCE_VOUCHER = "VOUCHER"
    }
}
