/*
 * Holds a round number and a current-round flag, which default to zero and false when omitted.
 */
package com.telrotra.live.android.core.data.model.schedule

data class LeagueModel(
    val roundNum: Int = 0,
    val currentRound: Boolean = false
)
