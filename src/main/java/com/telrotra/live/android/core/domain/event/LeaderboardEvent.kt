/*
 * Leaderboard success events: the full load also carries serieBPosition, while the poll result
 * carries only the league list.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.leaderboard.League

sealed class LeaderboardEvent : ApiEvent {
    data class GetLeaderboardSuccess(
        val leagues: List<League>,
        val serieBPosition: Int
    ) : LeaderboardEvent()

    data class GetLeaderboardPollSuccess(
        val leagues: List<League>
    ) : LeaderboardEvent()
}
