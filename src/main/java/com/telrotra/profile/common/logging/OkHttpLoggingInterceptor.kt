package com.telrotra.profile.common.logging

import com.telrotra.profile.data.repository.local.UserPreferencesHelper
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each call of the profile API: LINK the method and URL, with the code and time of the answer,
 * and the stored user's email when the old layer's component gives its preferences.
 */
class OkHttpLoggingInterceptor @Inject constructor(
    private val preferencesHelper: UserPreferencesHelper? = null
) : Interceptor {
    enum class Level { BASIC, BODY, HEADERS, LINK }

    var level: Level = Level.LINK

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.tag("ProfileApi").d("--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Timber.tag("ProfileApi").d("<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)" +
            (preferencesHelper?.userEmail?.let { " $it" } ?: ""))
        return response
    }
}
