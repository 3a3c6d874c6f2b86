/*
 * Declares the singleton-scoped graph assembled from ModuleUtil and UserModule. Its builder binds
 * the Application and an optional AppData as ready instances. userComponent() exposes the factory
 * for per-activity child graphs.
 */
package com.telrotra.profile.common.di

import android.app.Application
import com.telrotra.profile.common.di.qualifiers.ApplicationContext
import com.telrotra.profile.common.di.qualifiers.Setup
import com.telrotra.profile.sdk.AppData
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(ModuleUtil::class), (UserModule::class)])
interface MainComponent {

    /**
     * Each create() on the returned factory gives a fresh subcomponent that shares this
     * component's singletons.
     */
    fun userComponent(): UserSubcomponent.Factory



    @Component.Builder
    interface Builder {
        @ApplicationContext
        @BindsInstance
        fun application(application: Application): Builder

        @Setup
        @BindsInstance
        fun withAppData(data: AppData?): Builder

        fun build(): MainComponent
    }
}
