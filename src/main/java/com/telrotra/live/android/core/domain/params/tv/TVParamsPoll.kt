package com.telrotra.live.android.core.domain.params.tv

import com.telrotra.live.android.core.common.extensions.getSeconds
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

sealed class TVParamsPoll : BaseParamsPoll {

    data class CodeStatus(val code: String) : TVParamsPoll() {

        /**
         * Poll delay of 5 via getSeconds, half the 10 used by UserParamsPoll.GetUser.
         */
        override fun delay() = 5.getSeconds()
    }
}
