/*
 * Defines the profile network stack. An OkHttp client is built on each request for it, one shared
 * Retrofit instance uses that client, and one ApiService is created from that Retrofit. Named
 * qualifiers link each definition to the one it depends on, which keeps them apart from other
 * clients in the same Koin graph.
 */
package com.telrotra.profile.common.di.modules

import com.google.gson.GsonBuilder
import com.telrotra.profile.common.logging.OkHttpLoggingInterceptor
import com.telrotra.profile.data.repository.ApiService
import com.telrotra.profile.sdk.ProfileApiData
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * These qualifier strings must match between each definition and its lookup, or Koin cannot
 * resolve the dependency.
 */
const val TELROTRA_PROFILE_RETROFIT_CLIENT = "TelrotraProfileRetrofitClient"
const val TELROTRA_PROFILE_OKHTTP_CLIENT = "TelrotraProfileOkHttpClient"

private fun httpLoggingInterceptor() = OkHttpLoggingInterceptor()
    .apply { level = OkHttpLoggingInterceptor.Level.LINK }

fun apiModule(apiData: ProfileApiData): Module = module {
    // This is a factory, so each get builds a new client. Because Retrofit is a single, it asks
    // for a client only once.
    factory(named(TELROTRA_PROFILE_OKHTTP_CLIENT)) {
        OkHttpClient.Builder().apply {
            addInterceptor(apiData.serviceInterceptor)
            connectTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            // The logging interceptor is added after the service interceptor, so it logs requests
            // as that interceptor changed them. It is added only in debug.
            if (apiData.isDebug) {
                addInterceptor(httpLoggingInterceptor())
            }
        }.build()
    }


    // Lenient Gson accepts malformed JSON that strict parsing rejects. The coroutine adapter lets
    // ApiService methods return Deferred.
    single(named(TELROTRA_PROFILE_RETROFIT_CLIENT)) {
        Retrofit.Builder()
            .client(get(named(TELROTRA_PROFILE_OKHTTP_CLIENT)))
            .baseUrl(apiData.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    // This definition has no qualifier, so consumers resolve ApiService by type alone.
    single {
        get<Retrofit>(named(TELROTRA_PROFILE_RETROFIT_CLIENT))
            .create(ApiService::class.java)
    }
}
