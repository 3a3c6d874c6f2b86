/*
 * Fetches leaderboard standings from the remote API and maps them into domain leagues.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import com.telrotra.live.android.core.data.mappers.leaderboard.LeaderboardMapper
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.leaderboard.League
import com.telrotra.live.android.core.domain.repository.LeaderboardRepository

class LeaderboardDataRepository(
    private val mapper: LeaderboardMapper,
    private val service: ApiService
) : LeaderboardRepository, BaseRepository {

    /**
     * A failed call passes through with its ApiFailure untouched; on success the standings,
     * possibly null, go to the mapper with an empty Bundle, so the mapper decides what a null list
     * yields.
     */
    override suspend fun getLeaderboard(): Either<ApiFailure, List<League>> {
        return apiCallback {
            service.getLeaderboards()
        }.map { mapper.map(it?.standings, bundleOf()) }
    }
}
