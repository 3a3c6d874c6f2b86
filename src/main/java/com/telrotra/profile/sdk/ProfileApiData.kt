package com.telrotra.profile.sdk

import okhttp3.Interceptor

/**
 * Data class to pass the configuration data.
 *
 * @property baseUrl Expose base url for the app
 *
 */
data class ProfileApiData(
    val baseUrl: String,
    val serviceInterceptor: Interceptor,
    val isDebug: Boolean
)
