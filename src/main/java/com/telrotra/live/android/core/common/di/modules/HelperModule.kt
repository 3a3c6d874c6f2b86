package com.telrotra.live.android.core.common.di.modules

import android.content.Context
import com.telrotra.live.android.core.common.helpers.analytics.AnalyticsHelper
import com.telrotra.live.android.core.common.helpers.deeplink.DeeplinkHelper
import com.telrotra.live.android.core.common.helpers.network.NetworkStatusTracker
import com.telrotra.live.android.core.common.helpers.player.PlayerHelper
import com.telrotra.live.android.core.common.helpers.stream.StreamHelper
import com.telrotra.live.android.core.common.helpers.viewmodel.ViewModelHelper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Factories build a new instance on every injection; resolving them needs a Context already
 * declared in the Koin graph. DeeplinkHelper is one instance, so each link is acted on once and
 * reaches the listener the feed screen set. MetricsSDK, which AnalyticsHelper needs, is bound by
 * the app, which holds its keys and icons.
 */
val helperModule: Module = module {
    factory { NetworkStatusTracker(get<Context>()) }

    factory { AnalyticsHelper(get<Context>(), get()) }

    factory { StreamHelper(get()) }

    factory { PlayerHelper(get<Context>(), get()) }

    factory { ViewModelHelper() }

    single { DeeplinkHelper() }
}
