/*
 * Suspending queries, each returning Either with ApiFailure as the left side, for sport sections,
 * sections of one league, and top stats.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.explore.LeagueSection
import com.telrotra.live.android.core.domain.entity.explore.SportSection
import com.telrotra.live.android.core.domain.entity.myclub.Player

interface ExploreRepository {

    suspend fun getExplore(): Either<ApiFailure, List<SportSection>>
    suspend fun getLeagueDetails(leagueId: String): Either<ApiFailure, List<LeagueSection>>
    /**
     * On success both player lists come back together in one Pair.
     */
    suspend fun getTopStats(): Either<ApiFailure, Pair<List<Player>, List<Player>>>
}
