/*
 * Converts a ProductModel into a Product for display. The price becomes a string prefixed with the
 * currency symbol, the duration picks a string resource, and savings become a percent string.
 */
package com.telrotra.live.android.data.mappers.subscription

import com.telrotra.live.android.R
import com.telrotra.live.android.common.utils.NumberUtils
import com.telrotra.live.android.data.mappers.base.BaseMapper
import com.telrotra.live.android.data.model.payment.ProductModel
import com.telrotra.live.android.domain.entity.payment.CurrencyModel
import com.telrotra.live.android.domain.entity.payment.Product

class ProductMapper: BaseMapper<ProductModel, Product> {
    override fun map(input: ProductModel): Product {
        return Product(
            id = input.data?.productId,
            name = input.nickname,
            price = parsePrice(input),
            pricePerRes = parsePricePerRes(input),
            savings = parseSavings(input)
        )
    }

    private fun parsePrice(productModel: ProductModel) : String {
        val symbol =  if (productModel.currency != null) {
            CurrencyModel.symbol(productModel.currency)
        } else {
            ""
        }
        // amount is treated as hundredths, so 1999 becomes 19.99 before NumberUtils.twoDecimals
        // formats it.
        val price = NumberUtils.twoDecimals(productModel.amount/100.0)
        // trim strips leading and trailing whitespace or control characters, for example any that
        // come from the symbol. With no currency, only the number remains.
        return String.format("%s%s", symbol, price).trim { it <= ' ' }
    }

    private fun parsePricePerRes(productModel: ProductModel) : Int {
        // Any duration other than exactly "year", including null, falls back to the month
        // resource.
        return if (productModel.data?.duration == "year") R.string.year else R.string.month
    }

    private fun parseSavings(productModel: ProductModel) : String? {
        // For example, savings of 20 become "20%". When savings is absent, the result stays null.
        return if (productModel.data?.savings != null) "${productModel.data.savings}%" else null
    }

}
