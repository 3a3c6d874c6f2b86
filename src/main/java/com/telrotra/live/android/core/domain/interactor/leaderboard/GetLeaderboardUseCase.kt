/*
 * Loads the leaderboard leagues and emits them with the index of the league to show first.
 */
package com.telrotra.live.android.core.domain.interactor.leaderboard

import com.telrotra.live.android.core.domain.event.LeaderboardEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.LeaderboardRepository

class GetLeaderboardUseCase constructor(private val repo: LeaderboardRepository) :
    UseCase<LeaderboardEvent.GetLeaderboardSuccess, NoParams>() {
    override suspend fun call(params: NoParams) = repo.getLeaderboard().map { data ->
        // Preselect the Serie B league, falling back to the first one
        val selected = data.indexOfFirst { it.isSerieB }
        // Example: if isSerieB is true only at index 2, the position is 2. If no league matches,
        // indexOfFirst gives -1, which becomes 0; an empty list also gives 0.
        LeaderboardEvent.GetLeaderboardSuccess(
            leagues = data,
            serieBPosition = if (selected == -1) 0 else selected
        )
    }
}
