/*
 * Product identifiers for the subscription plans, as const values that compile inline wherever
 * they are referenced.
 */
package com.telrotra.live.android.core.common.helpers.payment

object Constants {

    const val TELROTRA_LIVE_MONTHLY_V1 = "hbz_live_monthly_v1"
    const val TELROTRA_LIVE_ANNUAL_V1 = "hbz_live_annual_v1"
    const val TELROTRA_LIVE_PLAYOFFS_PLAN_V1 = "hbz_live_playoffs_v1"
    const val TELROTRA_LIVE_SECOND_ROUND_V1 = "hbz_live_second_round_v1"

}
