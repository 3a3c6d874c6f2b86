/*
 * Builds the network stack through Koin. An OkHttpClient carries a ServiceInterceptor and
 * 20-second timeouts, a named Retrofit singleton wraps that client with lenient Gson parsing and
 * coroutine call adapters, and the ApiService singleton is created from that Retrofit.
 */
package com.telrotra.live.android.common.di.modules

import com.google.gson.GsonBuilder
import com.telrotra.live.android.core.common.utils.retrofit.OkHttpLoggingInterceptor
import com.telrotra.live.android.common.utils.retrofit.ServiceInterceptor
import com.telrotra.live.android.data.repository.ApiService
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * it is a module declaration to provide all remote requirements
 *
 */

private const val TELROTRA_LIVE_RETROFIT_CLIENT: String = "TelrotraLiveRetrofitClient"

val apiModule = module {

    // Being a factory, this yields a new ServiceInterceptor on every resolution.
    factory {
        ServiceInterceptor(androidApplication(), get())
    }

    factory {
        val httpLoggingInterceptor = {
            OkHttpLoggingInterceptor().apply { level = OkHttpLoggingInterceptor.Level.LINK }
        }

        // Also a factory, but it is resolved only by the Retrofit singleton, so in practice one
        // client is built.
        OkHttpClient.Builder()
                .addInterceptor(ServiceInterceptor(androidApplication(), get()))
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
    }


    // retrofit service client
    single(named(TELROTRA_LIVE_RETROFIT_CLIENT)) {
        // Lenient Gson accepts loosely formed JSON that strict parsing would reject.
        Retrofit.Builder()
                .client(get())
                .baseUrl("https://api.scooter-live.example/prod/")
                .addConverterFactory(
                        GsonConverterFactory.create(
                                GsonBuilder()
                                        .setLenient()
                                        .create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
    }

    single {
        // The Retrofit is registered only under this qualifier, so an unqualified get() would find
        // no definition.
        val retrofitTelrotraLiveServer: Retrofit = get(named(TELROTRA_LIVE_RETROFIT_CLIENT))
        retrofitTelrotraLiveServer.create(ApiService::class.java)
    }
}
