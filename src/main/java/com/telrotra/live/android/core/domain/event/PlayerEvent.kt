/*
 * Sealed ApiEvent results for streams; both subtypes carry a nullable Stream that receivers must
 * null-check.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.feed.Stream

sealed class PlayerEvent : ApiEvent {
    data class WatchStreamSuccess(val stream: Stream?) : PlayerEvent()
    data class GetStreamSuccess(val stream: Stream?) : PlayerEvent()
}
