/*
 * Supplies the app-wide network, JSON, threading and navigation bindings. The OkHttpClient, with
 * fixed timeouts and an optional interceptor taken from AppData, feeds Retrofit along with a Gson
 * set up from the qualified date-pattern String; Retrofit in turn generates APIService. The
 * repository and executor providers return their concrete argument typed as its interface.
 * Singleton providers build their object once per component, while Navigator and ImageFetcher are
 * built anew for each request.
 */
package com.telrotra.profile.common.di

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telrotra.profile.common.di.qualifiers.DateFormat
import com.telrotra.profile.common.executor.JobExecutor
import com.telrotra.profile.common.executor.PostExecutionThread
import com.telrotra.profile.common.executor.ThreadExecutor
import com.telrotra.profile.common.executor.UIThread
import com.telrotra.profile.common.logging.OkHttpLoggingInterceptor
import com.telrotra.profile.common.utils.ImageFetcher
import com.telrotra.profile.data.repository.UserDataRepository
import com.telrotra.profile.data.repository.remote.APIService
import com.telrotra.profile.data.repository.remote.NullOnEmptyConverterFactory
import com.telrotra.profile.domain.repository.UserRepository
import com.telrotra.profile.presentation.navigation.Navigator
import com.telrotra.profile.presentation.navigation.NavigatorHelper
import com.telrotra.profile.sdk.AppData
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ModuleUtil {

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): APIService {
        // Retrofit generates the implementation from APIService's annotations, reusing the shared
        // client, converters and call adapter.
        return retrofit.create(APIService::class.java)
    }

    @Provides
    @Singleton
    fun provideGson(@DateFormat dateFormat: String): Gson {
        // Lenient mode accepts slightly malformed JSON, and Date fields are read and written with
        // the injected pattern.
        return GsonBuilder()
                .setLenient()
                .setDateFormat(dateFormat)
                .create()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://api.mobility.example/prod/")
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(httpLoggingInterceptor: OkHttpLoggingInterceptor, data: AppData?): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)

        // Nothing is added when data or its serviceInterceptor is null.
        data?.serviceInterceptor?.let {
            builder.addInterceptor(it)
        }

        return builder.build()
    }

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

    /**
     * Unscoped, so every injection point receives its own NavigatorHelper.
     */
    @Provides
    fun provideNavigator(): Navigator {
        return NavigatorHelper()
    }

    @Provides
    @DateFormat
    @Singleton
    fun provideDateFormat(): String {
        // XXX reads the ISO 8601 zone designator ('Z' or an offset such as +01:00).
        return "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    }

    @Provides
    fun provideImageFetcher(context: Application): ImageFetcher {
        return ImageFetcher(context)
    }
}
