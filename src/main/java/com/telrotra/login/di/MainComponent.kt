/*
 * Declares the singleton root graph built from ModuleUtil and CoreModule. The caller seeds it with
 * three instances through its builder. Screens get their injector by asking it for the
 * CoreSubcomponent factory.
 */
package com.telrotra.login.di

import android.app.Application

import com.telrotra.login.sdk.LoginSetup

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import okhttp3.Interceptor

@Singleton
@Component(modules = [ModuleUtil::class, CoreModule::class])
interface MainComponent {
    // Sub component classes
    fun coreComponent(): CoreSubcomponent.Factory

    @Component.Builder
    interface Builder {
        /**
         * The Application is bound only under this qualifier, so unqualified requests for
         * Application do not match it.
         */
        @ApplicationContext
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): MainComponent

        @BindsInstance
        fun withInterceptor(loginInterceptor: Interceptor): Builder

        @Setup
        @BindsInstance
        fun withSetup(setup: LoginSetup): Builder
    }
}
