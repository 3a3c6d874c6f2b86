package com.telrotra.live.android.core.data.model.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * This is a class for deserialize the leaderboard data that rappresents the a League struct from the backend.
 * This class consist of member, like League name and a list of rankings.
 *
 * @property id League id.
 * @property name League name.
 * @property season Number of the season.
 * @property standings The Leaderboard contains a list of the Team's ranking.
 */
data class LeagueModel(
        @SerializedName("_id") val id: String? = null,
        val name: String? = null,
        val season: Int,
        val standings: List<TeamStandingModel>? = null
) {
        /**
         * Compared as plain text. It matches name only if the backend sends exactly "Serie B",
         * with the same case and spacing.
         */
        companion object {
                const val SERIE_B = "Serie B"
        }
}
