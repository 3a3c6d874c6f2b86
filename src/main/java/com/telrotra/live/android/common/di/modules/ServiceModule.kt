/*
 * Supplies the billing lifecycle helper, built on the Android application context.
 */
package com.telrotra.live.android.common.di.modules

import com.telrotra.live.android.common.helpers.payment.BillingClientLifecycle
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Prepares all Services dependencies
 */
val serviceModule = module {

    // androidApplication() needs Koin started with an Android context; each injection gets a new
    // instance.
    factory {
        BillingClientLifecycle(androidApplication())
    }

}
