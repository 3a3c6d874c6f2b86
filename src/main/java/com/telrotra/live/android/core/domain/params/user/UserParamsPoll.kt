package com.telrotra.live.android.core.domain.params.user

import com.telrotra.live.android.core.common.extensions.seconds
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

sealed class UserParamsPoll : BaseParamsPoll {

    /**
     * A single object, since fetching the user needs no arguments; the delay is 10 via Int.seconds.
     */
    object GetUser : UserParamsPoll() {

        override fun delay() = 10.seconds
    }
}
