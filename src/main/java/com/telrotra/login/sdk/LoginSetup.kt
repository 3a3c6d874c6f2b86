/*
 * Holds caller configuration; baseUrl becomes Retrofit's base URL, and loaderLottie stays mutable.
 */
package com.telrotra.login.sdk

import com.telrotra.login.LoginType

data class LoginSetup(val baseUrl: String,
                      val loginType: LoginType,
                      var loaderLottie: String? = ""
    ) {
    companion object {
        const val LOADER_LOTTIE = "loader"
    }
}
