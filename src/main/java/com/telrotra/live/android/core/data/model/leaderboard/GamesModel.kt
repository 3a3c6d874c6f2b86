package com.telrotra.live.android.core.data.model.leaderboard

/**
 * A standing model class representing an how many game won, draw, lost are accomplished from a team
 *
 * @property played How many game were played.
 * @property win How many game won are accomplisheds.
 * @property draw How many game draw are accomplisheds.
 * @property lose How many game lost are accomplisheds.
 * @property goals The model contains how many game for and against a team is accomplished.
 */
class GamesModel(
        val played: Int,
        val win: Int,
        val draw: Int,
        val lose: Int,
        val goals: GoalsModel? = null
)
