/*
 * Sealed one-off player parameters, where WatchStream takes a nullable stream id.
 */
package com.telrotra.live.android.core.domain.params.player

import com.telrotra.live.android.core.domain.params.base.BaseParams

sealed class PlayerParams : BaseParams {
    data class WatchStream(val streamId: String?) : PlayerParams()
}
