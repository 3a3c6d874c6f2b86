/*
 * Maps a payment Period to the suffix and cashback text of product rows, plus two visibility
 * adapters that differ only in how they hide.
 */
package com.telrotra.live.android.core.presentation.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.domain.entity.payment.Period

@BindingAdapter("bindPerText")
fun TextView.bindPerText(period: Period) {
    // Any period other than MONTH or YEAR gets no suffix.
    text = when (period) {
        Period.MONTH -> " /${context.getString(R.string.month)}"
        Period.YEAR -> " /${context.getString(R.string.year)}"
        else -> ""
    }
}

@BindingAdapter("bindCashbackDescription")
fun TextView.bindCashbackDescription(period: Period) {
    // This when has no else branch, so Period has exactly these three values, and adding one fails
    // to compile here.
    text = when (period) {
        Period.MONTH -> context.getString(
            R.string.cashback_description, context.getString(
                R.string.month
            )
        )
        Period.YEAR -> context.getString(
            R.string.cashback_description, context.getString(
                R.string.year
            )
        )
        Period.ONE_TIME -> context.getString(R.string.cashback_on_telrotra_mobility)
    }
}

@BindingAdapter("bindVisibility")
fun TextView.bindVisibility(isVisible: Boolean) {
    // INVISIBLE keeps the layout space, while bindPerMonthVisibility uses GONE to remove it.
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("bindPerMonthVisibility")
fun TextView.bindPerMonthVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
