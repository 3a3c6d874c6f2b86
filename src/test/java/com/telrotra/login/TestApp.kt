package com.telrotra.login

import android.app.Application
import com.telrotra.login.sdk.LoginSDK
import com.telrotra.login.sdk.LoginSDKProvider
import com.telrotra.login.sdk.LoginSetup
import okhttp3.Interceptor
import stub.backend.BackendServer

/** Test-only host, as the app's Application will be: it keeps one LoginSDK pointed at the backend stand-in. */
class TestApp : Application(), LoginSDKProvider {
    private val loginSDK by lazy { LoginSDK(this, Interceptor { it.proceed(it.request()) }, LoginSetup(backend.url(), LoginType.LIVE)) }

    override fun provideLoginSDK() = loginSDK

    companion object {
        val backend: BackendServer by lazy { BackendServer.start(0) }
    }
}
