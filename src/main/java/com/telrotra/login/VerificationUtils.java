package com.telrotra.login;

import android.util.Patterns;

/**
 * Input rules of the sign-in and sign-up forms.
 */
public class VerificationUtils {

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * At least 8 characters, with a letter and a digit among them.
     */
    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    /**
     * Digits only, optionally after a leading "+" (the length is checked by the caller).
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && phone.matches("\\+?[0-9]+");
    }
}
