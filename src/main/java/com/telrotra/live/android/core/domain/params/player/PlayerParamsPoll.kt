package com.telrotra.live.android.core.domain.params.player

import com.telrotra.live.android.core.common.extensions.getSeconds
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

sealed class PlayerParamsPoll : BaseParamsPoll {
    data class GetStream(val streamId: String?) : PlayerParamsPoll() {
        /**
         * Both the first poll and every later one wait 180 seconds, converted by getSeconds.
         */
        override fun initialDelay(): Long = getSeconds(180)

        override fun delay(): Long = getSeconds(180)
    }
}
