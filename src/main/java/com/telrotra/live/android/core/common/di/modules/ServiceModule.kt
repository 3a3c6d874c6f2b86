package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import stub.billing.StoreBillingClient

val serviceModule = module {
    // factory builds a new helper per injection; androidApplication() needs androidContext set at
    // startup. No Play store can be had here: the helper's client talks to the store stand-in.
    factory { BillingClientHelper(androidApplication(), StoreBillingClient::newClient) }
}
