package com.telrotra.profile.sdk

import com.telrotra.profile.data.entity.language.LanguageModel
import okhttp3.Interceptor

/**
 *  App information.
 */
data class AppData(
        val serviceInterceptor: Interceptor,
        val appVersion: String,
        val termsUrl: String,
        val privacyUrl: String,
        val lottieLoader: String,
        val languages: List<LanguageModel>
)
