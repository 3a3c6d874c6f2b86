/*
 * Registers Koin factories for helper classes, so each injection builds a fresh instance, and
 * get() resolves constructor arguments from other loaded modules.
 */
package com.telrotra.profile.common.di.modules

import com.telrotra.profile.common.helpers.ImageFetcher
import com.telrotra.profile.common.helpers.LokaliseManager
import com.telrotra.profile.network.NetworkStatusTracker
import com.telrotra.profile.ui.viewModels.ViewModelHelper
import org.koin.android.ext.koin.androidContext

import org.koin.dsl.module

val helperModule = module {
    factory { LokaliseManager(get()) }
    factory { ViewModelHelper() }
    factory { ImageFetcher(get()) }
    // androidContext() needs a Context supplied when Koin is started.
    factory { NetworkStatusTracker(androidContext()) }
}
