/*
 * Builds the root dependency graph from the host's Application, network interceptor and setup.
 */
package com.telrotra.login.di

import android.app.Application

import com.telrotra.login.sdk.LoginSetup

import kotlin.jvm.JvmStatic

import okhttp3.Interceptor

class DaggerWrapper {
    companion object {
        @JvmStatic
        fun getComponent(app: Application, interceptor: Interceptor,
                         setup: LoginSetup
                        ): MainComponent {
            // DaggerMainComponent is generated from MainComponent. Each call builds a fresh graph
            // with its own singletons, and build fails if a bound instance was never supplied.
            return DaggerMainComponent
                .builder()
                .application(app)
                .withInterceptor(interceptor)
                .withSetup(setup)
                .build()
        }
    }
}
