/*
 * Registers one PreferenceHelper, built from the Android context, which apiModule's
 * ServiceInterceptor obtains through get().
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dataModule = module(createdAtStart = false) {
    // single hands every get() this same instance.
    single { PreferenceHelper(androidContext()) }
}
