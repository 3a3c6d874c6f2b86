/*
 * Builds the domain Product from a payment product record, parsing each field with its own private
 * extension on the nested data object. Missing data gives null or a default, never an exception.
 */
package com.telrotra.live.android.core.data.mappers.subscription

import android.content.Context
import android.os.Bundle

import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.payment.ProductModel
import com.telrotra.live.android.core.domain.entity.payment.CurrencyModel
import com.telrotra.live.android.core.domain.entity.payment.Period
import com.telrotra.live.android.core.domain.entity.payment.Product

/**
 * Maps a ProductModel to a Product. A null input still yields a Product: ONE_TIME period and
 * isOneTimePayment true.
 */
class ProductMapper(val context: Context) : BaseMapper<ProductModel, Product> {

    override fun map(
        input: ProductModel?,
        params: Bundle
    ): Product {


        return Product(
            id = input?.data?.productId,
            name = input?.nickname,
            savings = input?.parseSavings(),
            cashback = input?.parseCashback(),
            period = input?.parsePeriod() ?: Period.ONE_TIME,
            priceNote = input?.parsePriceNote(),
            isOneTimePayment = input?.parseOneTimePayment() ?: true
        )
    }

    private fun ProductModel.parseCashback(): String =
        this.addCurrency(this.data?.cashback.orEmpty())

    /**
     * Puts the currency symbol first when a currency is set, then trims whitespace and control
     * chars at both ends, so no currency and an empty price give an empty string.
     */
    private fun ProductModel.addCurrency(price: String) =
        "%s%s".format(
            if (this.currency != null) CurrencyModel.symbol(this.currency) else "",
            price
        ).trim { it <= ' ' }

    /**
     * Only the exact, case-sensitive "month" and "year" map to a recurring period. Null or any
     * other text falls back to ONE_TIME.
     */
    private fun ProductModel.parsePeriod() =
        when (this.data?.duration) {
            "month" -> Period.MONTH
            "year" -> Period.YEAR
            else -> Period.ONE_TIME
        }

    private fun ProductModel.parsePriceNote(): String =
        // Price note is not provided; always empty.
        ""

    /**
     * Savings of 20 become "20%", and null savings stay null.
     */
    private fun ProductModel.parseSavings(): String? =
        this.data?.savings?.let { "$it%" }

    /**
     * This equals accepts a null receiver, so a record whose data or type is null gives false
     * here, unlike a null record, which gives true.
     */
    private fun ProductModel.parseOneTimePayment() = this.data?.type.equals("helbizlive2")
}
