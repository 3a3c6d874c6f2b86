package com.telrotra.live.android.core.common.utils.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each call through Timber, as the login SDK's interceptor of the same name does: LINK and
 * BASIC the method, URL, response code and time; HEADERS adds the headers; BODY adds the response
 * body. With no level set nothing is logged.
 */
class OkHttpLoggingInterceptor : Interceptor {

    enum class Level {
        BASIC, BODY, HEADERS, LINK
    }

    var level: Level? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val level = level ?: return chain.proceed(request)
        Timber.tag(TAG).d("--> ${request.method} ${request.url}")
        if (level == Level.HEADERS || level == Level.BODY) Timber.tag(TAG).d(request.headers.toString())

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.tag(TAG).d("<-- FAILED ${request.url}: ${e.localizedMessage}")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        Timber.tag(TAG).d("<-- ${response.code} ${request.url} (${tookMs}ms)")
        if (level == Level.HEADERS || level == Level.BODY) Timber.tag(TAG).d(response.headers.toString())
        // peekBody leaves the body unread for the caller.
        if (level == Level.BODY) Timber.tag(TAG).d(response.peekBody(Long.MAX_VALUE).string())
        return response
    }

    private companion object {
        const val TAG = "OkHttp"
    }
}
