package com.telrotra.live.android.core.domain.params.tv

import com.telrotra.live.android.core.common.extensions.seconds
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

sealed class TVParamsPoll : BaseParamsPoll {

    data class CodeStatus(val code: String) : TVParamsPoll() {

        /**
         * Poll delay of 5 via Int.seconds, half the 10 used by UserParamsPoll.GetUser.
         */
        override fun delay() = 5.seconds
    }
}
