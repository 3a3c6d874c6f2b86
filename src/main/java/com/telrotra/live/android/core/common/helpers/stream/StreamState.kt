package com.telrotra.live.android.core.common.helpers.stream

/**
 * Enum to map the [StreamState]
 */
enum class StreamState {
    LOCKED,
    PLAYABLE,
    /**
     * Also returned for calls inside the click threshold, not only for streams that cannot play.
     */
    NONE
}
