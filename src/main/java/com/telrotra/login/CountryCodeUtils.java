package com.telrotra.login;

/**
 * Finds an international calling code typed at the start of a phone number, e.g. "+39" in
 * "+393331234567".
 */
public class CountryCodeUtils {

    public static boolean isCountryCodeInNumber(String phoneNumber) {
        return phoneNumber.startsWith("+");
    }

    /**
     * The calling code as bare digits ("39"), or "" when no known code starts the number.
     * Calling codes are prefix-free, so the shortest match is the code.
     */
    public static String getCountryCodeFromNumber(String phoneNumber) {
        String digits = phoneNumber.substring(1);
        for (int length = 1; length <= 3 && length < digits.length(); length++) {
            String code = digits.substring(0, length);
            if (CountryModel.fromCode(code) != null) return code;
        }
        return "";
    }
}
