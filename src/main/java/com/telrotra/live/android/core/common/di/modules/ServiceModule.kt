package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val serviceModule = module {
    // factory builds a new helper per injection; androidApplication() needs androidContext set at
    // startup.
    factory { BillingClientHelper(androidApplication()) }
}
