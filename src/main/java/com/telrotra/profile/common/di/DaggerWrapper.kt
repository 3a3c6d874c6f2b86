/*
 * Builds one MainComponent on first call and caches it in the companion; later calls return the
 * cached component and ignore their arguments.
 */
package com.telrotra.profile.common.di

import android.app.Application
import com.telrotra.profile.sdk.AppData

class DaggerWrapper {

    companion object {

        private var component: MainComponent? = null

        @JvmStatic
        fun getComponent(app: Application, data: AppData?): MainComponent? {

            if (component == null) {

                component = DaggerMainComponent.builder().application(app).withAppData(data).build()
            }
            return component
        }
    }
}
