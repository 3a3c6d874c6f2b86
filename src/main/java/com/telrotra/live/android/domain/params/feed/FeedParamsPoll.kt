package com.telrotra.live.android.domain.params.feed

import com.telrotra.live.android.common.extensions.getMinutes
import com.telrotra.live.android.domain.params.base.BaseParamsPoll

sealed class FeedParamsPoll : BaseParamsPoll {
    object GetFeed : FeedParamsPoll() {
        override fun delay(): Long {
            return getMinutes(3)
        }

        /**
         * Matches delay(), so the first run waits as long as later ones.
         */
        override fun initialDelay(): Long {
            return getMinutes(3)
        }
    }
}
