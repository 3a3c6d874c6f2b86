package com.telrotra.profile

import android.app.Activity
import android.app.Application
import com.telrotra.profile.domain.entity.language.LanguageOption
import com.telrotra.profile.sdk.ProfileApiData
import com.telrotra.profile.sdk.ProfileAppData
import com.telrotra.profile.sdk.ProfileListener
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.sdk.UserData
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import stub.backend.BackendServer

/** Test stand-in for the app's Application: a fresh backend stand-in, Koin, then the SDK's init. */
class ProfileTestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        backend?.stop()
        backend = BackendServer.start(0)
        // Koin outlives the test's Application: Compose keeps its root scope, so it is not restarted
        (GlobalContext.getKoinApplicationOrNull() ?: startKoin {}).androidContext(this)
        ProfileSDK.init(
            ProfileAppData("1.2.3", "https://terms.example/", "https://privacy.example/", LanguageOption.createLiveLanguageList(), "android"),
            ProfileApiData(backend!!.url(), Interceptor { it.proceed(it.request().newBuilder().header("x-access-token", TOKEN).build()) }, false)
        )
    }

    companion object {
        const val TOKEN = "tok-marco"
        var backend: BackendServer? = null
    }
}

/** Records the SDK's calls to the host. */
class RecordingListener : ProfileListener {
    val calls = mutableListOf<String>()
    override fun onUpdateUser(userData: UserData) { calls += "updateUser ${userData.firstName}" }
    override fun onDevices() { calls += "devices" }
    override fun onSubscription(activity: Activity) { calls += "subscription ${activity.javaClass.simpleName}" }
    override fun onConnectTV() { calls += "connectTV" }
    override fun onLanguageChange() { calls += "languageChange" }
    override fun onLogout() { calls += "logout" }
}
