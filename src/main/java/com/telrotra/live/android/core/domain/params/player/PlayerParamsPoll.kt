package com.telrotra.live.android.core.domain.params.player

import com.telrotra.live.android.core.common.extensions.seconds
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

sealed class PlayerParamsPoll : BaseParamsPoll {
    data class GetStream(val streamId: String?) : PlayerParamsPoll() {
        /**
         * Both the first poll and every later one wait 180 seconds, converted by Int.seconds.
         */
        override fun initialDelay(): Long = 180.seconds

        override fun delay(): Long = 180.seconds
    }
}
