/*
 * Billing intervals a product uses: monthly, yearly or one-time.
 */
package com.telrotra.live.android.core.domain.entity.payment

enum class Period {
    MONTH,
    YEAR,
    ONE_TIME
}
