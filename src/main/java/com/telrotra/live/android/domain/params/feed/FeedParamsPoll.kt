/*
 * Polling parameters for the feed: GetFeed uses the same 3.minutes value for its initial delay and
 * its interval, and keeps the default attempt limit.
 */
package com.telrotra.live.android.domain.params.feed

import com.telrotra.live.android.common.extensions.minutes
import com.telrotra.live.android.domain.params.base.BaseParamsPoll

sealed class FeedParamsPoll : BaseParamsPoll {
    object GetFeed : FeedParamsPoll() {
        override fun delay(): Long {
            return 3.minutes
        }

        override fun initialDelay(): Long {
            return 3.minutes
        }
    }
}
