/*
 * Maps currency codes to display symbols, and symbol looks a code up case-insensitively by enum
 * name.
 */
package com.telrotra.live.android.domain.entity.payment

enum class CurrencyModel(val currencySymbol: String) {
    USD("$"),
    EUR("€"),
    GBP("£"),
    RSD(" RSD "),
    CAD("CAD ");

    companion object {
        // Unknown currency codes fall back to the code itself.
        @JvmStatic
        fun symbol(currency: String): String {
            return try {
                // Uppercasing lets "eur" match EUR and yield "€", while "jpy" fails valueOf and is
                // returned unchanged.
                CurrencyModel.valueOf(currency.uppercase()).currencySymbol
            } catch (e: IllegalArgumentException) {
                currency
            } catch (e: NullPointerException) {
                ""
            }
        }
    }
}
