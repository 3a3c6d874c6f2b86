package com.telrotra.live.android.core.common.di.modules

import com.google.gson.GsonBuilder
import com.telrotra.live.android.core.common.utils.retrofit.OkHttpLoggingInterceptor
import com.telrotra.live.android.core.common.utils.retrofit.ServiceInterceptor
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Shared qualifier: the Retrofit definition and the ApiService lookup must use this same name to
 * resolve.
 */
private const val TELROTRA_LIVE_RETROFIT_CLIENT = "TelrotraLiveRetrofitClient"

/** The backend the code was written for, used when no other is set. */
const val DEFAULT_BACKEND_URL = "https://api.service.example/prod/"

/**
 * The backend's base URL, ending in "/": the system property backend.url when set (e.g. the
 * backend stand-in's url()), else DEFAULT_BACKEND_URL. Read on each call; the app hands the same
 * URL to the login and profile SDKs.
 */
fun backendUrl(): String = System.getProperty("backend.url") ?: DEFAULT_BACKEND_URL

val apiModule = module(createdAtStart = false) {
    factory { ServiceInterceptor(androidApplication(), get()) }
    // Factory scope builds a new client on every resolution; connect, write and read each time out
    // after 20 seconds.
    factory {
        OkHttpClient.Builder()
            .addInterceptor(serviceInterceptor(this))
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    // Built once, on first use. Lenient Gson accepts slightly malformed JSON instead of failing
    // the parse.
    single(named(TELROTRA_LIVE_RETROFIT_CLIENT)) {
        Retrofit.Builder().client(get())
            .baseUrl(backendUrl())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    single<ApiService>{
        get<Retrofit>(named(TELROTRA_LIVE_RETROFIT_CLIENT)).create(ApiService::class.java)
    }
}

private fun httpLoggingInterceptor(): Interceptor {
    return OkHttpLoggingInterceptor()
        .apply { level = OkHttpLoggingInterceptor.Level.LINK }
}

/**
 * PreferenceHelper is resolved from the scope, so dataModule must be loaded too.
 */
private fun serviceInterceptor(scope: Scope) =
    ServiceInterceptor(
        scope.androidApplication(),
        scope.get<PreferenceHelper>()
    )
