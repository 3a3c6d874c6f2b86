package com.telrotra.live.android.core.common.helpers.stream

import android.os.SystemClock
import com.telrotra.live.android.core.common.helpers.analytics.AnalyticsHelper
import com.telrotra.live.android.core.domain.entity.feed.Stream

/**
 * Helper class to validate the [StreamState] of a provided [Stream]
 */
class StreamHelper(private val analyticsHelper: AnalyticsHelper) {

    // Used to prevent double clicks.
    private var lastTimeVideoClicked: Long = 0

    /**
     * Process the [StreamState] based on the [Stream]
     *
     * @return [StreamState]
     */
    fun getStreamState(stream: Stream): StreamState {
        // mis-click prevention, using threshold of 700 ms
        if (SystemClock.elapsedRealtime() - lastTimeVideoClicked < 700L) return StreamState.NONE
        // Set last time of click
        lastTimeVideoClicked = SystemClock.elapsedRealtime()

        // Determine the state of the video click
        return when {
            // Checked before playable: a stream that is both locked and playable yields LOCKED and
            // is not tracked.
            stream.isLocked -> StreamState.LOCKED
            // Only this branch sends analytics. Calls inside the 700 ms window return NONE
            // untracked.
            stream.isPlayable -> {
                // Track video click
                analyticsHelper.track("stream_name", stream.name)
                StreamState.PLAYABLE
            }
            else -> StreamState.NONE
        }
    }
}
