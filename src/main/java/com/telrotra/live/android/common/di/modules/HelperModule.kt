/*
 * Koin definitions that build network-status and analytics helpers from the Android Context,
 * creating a new instance on every injection.
 */
package com.telrotra.live.android.common.di.modules

import android.content.Context
import com.telrotra.live.android.core.common.helpers.analytics.AnalyticsHelper
import com.telrotra.live.android.core.common.helpers.network.NetworkStatusTracker
import org.koin.core.module.Module
import org.koin.dsl.module

val helperModule: Module = module {
    factory { NetworkStatusTracker(get<Context>()) }

    factory { AnalyticsHelper(get<Context>(), get()) }
}
