/*
 * A single suspending call yielding a List of League, or an ApiFailure, through Either.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.leaderboard.League

interface LeaderboardRepository {

    suspend fun getLeaderboard(): Either<ApiFailure, List<League>>
}
