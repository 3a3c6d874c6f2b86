/*
 * Fetches the leaderboard leagues from the repository and wraps them in a poll success event for
 * the polling base class.
 */
package com.telrotra.live.android.core.domain.interactor.leaderboard

import com.telrotra.live.android.core.domain.event.LeaderboardEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.core.domain.params.leaderboard.LeaderboardParamsPoll
import com.telrotra.live.android.core.domain.repository.LeaderboardRepository

class GetLeaderboardPollUseCase constructor(private val repo: LeaderboardRepository) :
    UseCasePoll<LeaderboardEvent.GetLeaderboardPollSuccess, LeaderboardParamsPoll>() {
    /**
     * Unlike GetLeaderboardUseCase, this passes the data through unchanged and computes no
     * serieBPosition for the receiver.
     */
    override suspend fun call(params: LeaderboardParamsPoll) = repo.getLeaderboard().map {
        // The params are not read, so every call makes the same getLeaderboard request; the mapped
        // value is wrapped whole.
        LeaderboardEvent.GetLeaderboardPollSuccess(it)
    }
}
