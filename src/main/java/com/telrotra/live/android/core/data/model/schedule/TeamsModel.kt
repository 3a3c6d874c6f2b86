/*
 * Pairs a home and an away TeamModel, either of which may be null.
 */
package com.telrotra.live.android.core.data.model.schedule

data class TeamsModel(
    val home: TeamModel? = null,
    val away: TeamModel? = null
)
