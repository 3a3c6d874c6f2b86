package com.telrotra.live.android.core.common.utils;

import com.telrotra.live.android.core.domain.entity.payment.CurrencyModel;

import java.util.Locale;

/**
 * Turns numbers and cent amounts into display strings.
 */
public final class NumberUtils {

    /**
     * A whole value loses its decimals, so 3.0 gives "3". A fractional one is printed as is, so
     * 2.5 gives "2.5".
     */
    public static String tryInt(double value) {
        if (value % 1 != 0) {
            return String.valueOf(value);
        } else {
            return String.valueOf((int) value);
        }
    }

    public static String tryInt(float value) {
        if (value % 1 != 0) {
            return String.valueOf(value);
        } else {
            return String.valueOf((int) value);
        }
    }

    /**
     * Locale.US keeps "." as the separator on any device, so 3.14159 gives "3.14".
     */
    public static String twoDecimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     *
     * @param value is always in cents
     * @return amount including currency symbol
     */
    public static String toPriceWithCurrency(float value, String currencyType) {
        // 250 cents gives "2.5" followed by the symbol. A trailing zero is not kept, so 150 gives
        // "1.5".
        return String.format("%s%s", tryInt(value / 100), CurrencyModel.symbol(currencyType)).trim();
    }

    /**
     *
     * @param value is always in cents
     * @return amount only, without currency symbol
     */
    public static String toFormattedAmountString(float value) {
        return tryInt(value / 100);
    }
}
