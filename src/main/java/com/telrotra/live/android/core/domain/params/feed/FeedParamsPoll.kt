package com.telrotra.live.android.core.domain.params.feed

import com.telrotra.live.android.core.common.extensions.minutes
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

/**
 * Params for Feed use cases.
 */
sealed class FeedParamsPoll : BaseParamsPoll {
    override fun maxAttempts(): Long = super.maxAttempts()

    override fun initialDelay(): Long = super.initialDelay()

    // Call Feed data after 3 minutes.
    object GetFeed : FeedParamsPoll() {
        // The initial delay matches the period, so the first feed call waits 3.minutes instead
        // of firing at once.
        override fun initialDelay(): Long = 3.minutes
        override fun delay(): Long = 3.minutes
    }
}
