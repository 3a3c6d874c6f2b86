package com.telrotra.live.android.mobile

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.installations.FirebaseInstallations
import com.telrotra.live.android.core.common.di.modules.apiModule
import com.telrotra.live.android.core.common.di.modules.backendUrl
import com.telrotra.live.android.core.common.di.modules.dataModule
import com.telrotra.live.android.core.common.di.modules.helperModule
import com.telrotra.live.android.core.common.di.modules.interactorModule
import com.telrotra.live.android.core.common.di.modules.mapperModule
import com.telrotra.live.android.core.common.di.modules.repositoryModule
import com.telrotra.live.android.core.common.di.modules.serviceModule
import com.telrotra.live.android.core.common.di.modules.viewModelModule
import com.telrotra.live.android.core.common.utils.retrofit.ServiceInterceptor
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.mobile.activity.DeepLinkingActivity
import com.telrotra.login.LoginType
import com.telrotra.login.sdk.LoginSDK
import com.telrotra.login.sdk.LoginSDKProvider
import com.telrotra.login.sdk.LoginSetup
import com.telrotra.metrics.sdk.MetricsSDK
import com.telrotra.profile.domain.entity.language.LanguageOption
import com.telrotra.profile.sdk.ProfileApiData
import com.telrotra.profile.sdk.ProfileAppData
import com.telrotra.profile.sdk.ProfileSDK
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Starts Koin with every core module and the helper bindings. It is also the host the SDKs ask
 * for: the login SDK (LoginSDKProvider) and the profile SDK (ProfileSDK.init) are joined here;
 * both take the core's backend URL, backendUrl().
 */
class TelrotraLiveApplication : Application(), LoginSDKProvider {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@TelrotraLiveApplication)
            modules(
                apiModule, dataModule, serviceModule, repositoryModule, mapperModule,
                interactorModule, viewModelModule, helperModule, appModule
            )
        }
        ProfileSDK.init(
            ProfileAppData(
                packageManager.getPackageInfo(packageName, 0).versionName ?: "",
                TERMS_URL, PRIVACY_URL, LanguageOption.createLiveLanguageList(), ZENDESK_LABEL
            ),
            ProfileApiData(backendUrl(), get<ServiceInterceptor>(), false)
        )
        // This installation's Firebase installation id, made on the device: the device id the
        // backend knows this phone by (ServiceInterceptor) and the current one of the devices list.
        FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId(FIREBASE_APP_ID)
            .setApiKey(FIREBASE_API_KEY).setProjectId(FIREBASE_PROJECT_ID).build())
        FirebaseInstallations.getInstance().id.addOnSuccessListener { get<PreferenceHelper>().firebaseInstallationId = it }
    }

    // One login SDK for the app, built on first use (after Koin has started), with the core's
    // interceptor, backendUrl() and the Lottie loader asset (assets/loader.json).
    private val loginSDK by lazy {
        LoginSDK(this, get<ServiceInterceptor>(), LoginSetup(backendUrl(), LoginType.LIVE, LoginSetup.LOADER_LOTTIE))
    }

    override fun provideLoginSDK() = loginSDK

    /**
     * Never called on a device; a test environment ends the application this way, so the next one
     * can start Koin and Firebase again.
     */
    override fun onTerminate() {
        stopKoin()
        FirebaseApp.getInstance().delete()
        super.onTerminate()
    }

    private val appModule = module {
        // One metrics SDK for the app: it starts Swrve and AppsFlyer when built. Pushes open the
        // deep link activity.
        single {
            MetricsSDK(
                androidApplication(),
                SWRVE_NOTIFICATION_CHANNEL_ID,
                getString(R.string.app_name),
                DeepLinkingActivity::class.java,
                SWRVE_APP_ID,
                SWRVE_APP_KEY,
                APPS_FLYER_KEY,
                R.drawable.ic_telrotra_live_main,
                R.drawable.ic_telrotra_live_main
            )
        }
    }

    private companion object {
        const val SWRVE_NOTIFICATION_CHANNEL_ID = "telrotra_live_notifications"
        const val SWRVE_APP_ID = 0
        const val SWRVE_APP_KEY = "YOUR_SWRVE_APP_KEY"
        const val APPS_FLYER_KEY = "YOUR_APPS_FLYER_KEY"
        const val FIREBASE_APP_ID = "1:000000000000:android:0000000000000000"
        const val FIREBASE_API_KEY = "AIza-YOUR-FIREBASE-API-KEY-000000000000"
        const val FIREBASE_PROJECT_ID = "YOUR_FIREBASE_PROJECT_ID"
        const val TERMS_URL = "https://streaming.example/terms-of-service?nav=false"
        const val PRIVACY_URL = "https://streaming.example/privacy-policy?nav=false"
        const val ZENDESK_LABEL = "android"
    }
}
