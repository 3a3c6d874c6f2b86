package com.telrotra.live.android.common.di.modules

import com.telrotra.live.android.data.repository.local.PreferenceHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * it's a module declaration to provide local resources.
 * pre requirements:
 * it resolve request with Application context, it mean its Koin instance should initialize with Application.
 */

val dataModule = module {

    // preference
    single { PreferenceHelper(androidContext()) }
}
