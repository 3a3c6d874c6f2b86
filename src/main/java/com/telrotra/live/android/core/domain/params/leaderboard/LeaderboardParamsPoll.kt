package com.telrotra.live.android.core.domain.params.leaderboard

import com.telrotra.live.android.core.common.extensions.minutes
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

/**
 * Params for Leaderboard use case.
 */
sealed class LeaderboardParamsPoll : BaseParamsPoll {
    override fun maxAttempts(): Long = super.maxAttempts()

    override fun initialDelay(): Long = super.initialDelay()

    /**
     * There is no initialDelay override, so the inherited 0 makes the first call immediate, then
     * every 1.minutes.
     */
    object GetLeaderboard : LeaderboardParamsPoll() {
        // Call Leaderboard data after 1 minute.
        override fun delay(): Long = 1.minutes
    }
}
