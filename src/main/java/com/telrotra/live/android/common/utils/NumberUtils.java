/*
 * Formats numbers for display, dropping ".0" from whole values, with amounts given in hundredths
 * of a currency unit.
 */
package com.telrotra.live.android.common.utils;

import com.telrotra.live.android.domain.entity.payment.CurrencyModel;

import java.util.Locale;

public final class NumberUtils {

  public static String tryInt(double d){
    // A value with no fractional part prints as an int, so 3.0 gives "3" and 2.5 gives "2.5"; the
    // int cast limits this to the int range.
    return d % 1 != 0 ? String.valueOf(d) : String.valueOf((int) d);
  }

  public static String tryInt(float d){
    return d % 1 != 0 ? String.valueOf(d) : String.valueOf((int) d);
  }

  public static String twoDecimals(double d){
    return String.format(Locale.US,"%.2f", d);
  }

  public static String toPriceWithCurrency(float amount, String currency){
    // amount is in hundredths, so 1500 gives "15" followed by the text from CurrencyModel.symbol;
    // trim removes the outer spaces.
    return String.format("%s%s", NumberUtils.tryInt(amount / 100f),  CurrencyModel.symbol(currency)).trim();
  }


  public static String toFormattedAmountString(float amount) {
    return NumberUtils.tryInt(amount / 100f);
  }
}
