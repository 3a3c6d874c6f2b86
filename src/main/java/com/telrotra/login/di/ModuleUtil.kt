/*
 * Supplies the app-wide networking and threading objects. These are a Retrofit API service backed
 * by an OkHttp client, and a Gson set to a fixed date pattern. It also binds the repository,
 * executor and post-execution interfaces to concrete classes. Calls go from APIService through
 * Retrofit, which uses the client's interceptors and timeouts and decodes bodies through its
 * converters. Every provider except the navigator is singleton-scoped, so each of those objects
 * exists once per MainComponent.
 */
package com.telrotra.login.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telrotra.login.Navigator
import com.telrotra.login.NavigatorHelper
import com.telrotra.login.NullOnEmptyConverterFactory
import com.telrotra.login.UserDataRepository
import com.telrotra.login.UserRepository
import com.telrotra.login.executor.JobExecutor
import com.telrotra.login.executor.PostExecutionThread
import com.telrotra.login.executor.ThreadExecutor
import com.telrotra.login.executor.UIThread
import com.telrotra.login.logging.OkHttpLoggingInterceptor
import com.telrotra.login.network.APIService
import com.telrotra.login.sdk.LoginSetup

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ModuleUtil {

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): APIService {
        return retrofit.create(APIService::class.java)
    }

    @Provides
    @Singleton
    fun providesGson(
        @DateFormat
        dateFormat: String): Gson {
        // Lenient parsing lets Gson accept relaxed JSON, and the injected pattern governs how Date
        // fields are read and written.
        return GsonBuilder().setLenient().setDateFormat(dateFormat).create()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient,
                        gson: Gson,
                        nullOnEmptyConverterFactory: NullOnEmptyConverterFactory,
                        setup: LoginSetup): Retrofit {

        // Retrofit tries converter factories in the order they were added, so the null-on-empty
        // factory gets each body before Gson. The base URL comes from the setup.
        return Retrofit.Builder()
            .baseUrl(setup.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(nullOnEmptyConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(
        httpLoggingInterceptor: OkHttpLoggingInterceptor,
        interceptor: Interceptor
    ): OkHttpClient {
        // Connecting and reading may each wait up to 30 seconds, writing up to 20.
        val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

        // Application interceptors run in the order they were added, so the logging interceptor
        // sees each request after the caller-supplied one has changed it.
        client.addInterceptor(interceptor)
        client.addInterceptor(httpLoggingInterceptor)
        return client.build()
    }

    /**
     * The providers from here to the navigator only map interfaces to their concrete singleton
     * instances.
     */
    @Provides
    @Singleton
    fun provideUserRepository(userDataRepository: UserDataRepository): UserRepository {
        return userDataRepository
    }

    @Provides
    @Singleton
    fun provideThreadExecutor(jobExecutor: JobExecutor): ThreadExecutor {
        return jobExecutor
    }

    @Provides
    @Singleton
    fun providePostExecutionThread(uiThread: UIThread): PostExecutionThread {
        return uiThread
    }

    @Provides
    fun provideNavigator(): Navigator {
        return NavigatorHelper()
    }

    /**
     * XXX reads the ISO 8601 zone designator ('Z' or an offset such as +01:00).
     */
    @Provides
    @Singleton
    @DateFormat
    fun provideDateFormat() = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
}
