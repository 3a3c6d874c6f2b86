/*
 * Selects the login variant; BaseActivity uses the Live theme only for LIVE.
 */
package com.telrotra.login

enum class LoginType {
    RIDE,
    LIVE
}
