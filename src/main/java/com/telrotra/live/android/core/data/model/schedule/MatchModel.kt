/*
 * Groups a fixture, goals, league and teams, all nullable, so readers must null-check each part
 * before use.
 */
package com.telrotra.live.android.core.data.model.schedule

data class MatchModel(
    val fixture: FixtureModel? = null,
    val goals: GoalsModel? = null,
    val league: LeagueModel? = null,
    val teams: TeamsModel? = null
)
