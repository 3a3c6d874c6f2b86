/*
 * Registers six view models with Koin so each is built with its constructor arguments resolved
 * from other loaded modules.
 */
package com.telrotra.live.android.common.di.modules

import com.telrotra.live.android.ui.presentation.main.FeedViewModel
import com.telrotra.live.android.ui.presentation.main.MainViewModel
import com.telrotra.live.android.ui.presentation.splash.SplashViewModel
import com.telrotra.live.android.ui.presentation.subscription.ActiveSubViewModel
import com.telrotra.live.android.ui.presentation.subscription.ProductsViewModel
import com.telrotra.live.android.ui.presentation.subscription.SubscriptionViewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each factory builds a new instance per request, and each get() resolves one constructor
    // argument by type.
    factory { SplashViewModel(get()) }
    factory { MainViewModel(get(), get()) }
    factory { FeedViewModel(get(), get()) }
    factory { SubscriptionViewModel(get()) }
    factory { ProductsViewModel(get(), get()) }
    // Needs no dependencies.
    factory { ActiveSubViewModel() }
}
