/*
 * Serves as the entry point for host apps. Constructing it builds the dependency graph, and
 * register opens the registration screen for a result.
 */
package com.telrotra.login.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent

import com.telrotra.login.RegisterActivity
import com.telrotra.login.di.DaggerWrapper
import com.telrotra.login.di.MainComponent

import okhttp3.Interceptor

class LoginSDK(application: Application, interceptor: Interceptor, setup: LoginSetup) {
    /**
     * Each LoginSDK instance creates its own graph, so singletons are not shared between
     * instances.
     */
    val mainComponent: MainComponent = DaggerWrapper.getComponent(application, interceptor, setup)

    companion object {
        const val PARAM_ACCESS_TOKEN = "token"
        const val PARAM_IS_NEW_USER = "PARAM_IS_NEW_USER"
        const val REQUEST_CODE = 1234
        fun register(activity: Activity) {
           val intent = Intent(activity, RegisterActivity::class.java)
            // Callers match REQUEST_CODE in onActivityResult to recognise this result.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
