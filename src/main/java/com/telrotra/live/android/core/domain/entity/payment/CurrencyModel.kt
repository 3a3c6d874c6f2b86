/*
 * Maps currency codes to display symbols for prices.
 */
package com.telrotra.live.android.core.domain.entity.payment

enum class CurrencyModel constructor(val currencySymbol: String) {
    USD("$"),
    EUR("€"),
    GBP("£"),
    RSD(" RSD "),
    CAD("CAD ");

    companion object {

        @JvmStatic
        fun symbol(currency: String): String {
            var result = currency

            try {
                // The match ignores case, so "eur" gives "€"; an unknown code like "JPY" throws in
                // valueOf and is returned unchanged.
                result = valueOf(currency.toUpperCase()).currencySymbol
            } catch (exc: IllegalArgumentException) { }
            catch (ex: NullPointerException) {
                result = ""
            }

            return result
        }

    }
}
