/*
 * Wraps a non-null list of LeagueModel entries named standings.
 */
package com.telrotra.live.android.core.data.model.response

import com.telrotra.live.android.core.data.model.leaderboard.LeagueModel

data class LeaderboardResponse(
    val standings: List<LeagueModel>
)
