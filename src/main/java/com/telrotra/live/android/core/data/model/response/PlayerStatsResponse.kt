/*
 * Pairs two non-null PlayerModel lists, one for top scorers, one for assists.
 */
package com.telrotra.live.android.core.data.model.response

import com.telrotra.live.android.core.data.model.myclub.PlayerModel

data class PlayerStatsResponse(
    val topScorers: List<PlayerModel>,
    val topAssists: List<PlayerModel>
)
