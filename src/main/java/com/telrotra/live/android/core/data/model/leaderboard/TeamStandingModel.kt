package com.telrotra.live.android.core.data.model.leaderboard

/**
 * This is a class for deserialize the leaderboard data that rappresents the a Standing struct from the backend.
 * This class consist of many member.
 *
 * @property rank The actual rank of the team in the group
 * @property points Points that the team has made.
 * @property goalsDiff difference between goals scored and goals against the team
 * @property group The team group name.
 * @property form A string containing a point representation of team performance
 * @property status Team standing status after an update [TeamStandingModel.STATUS_UP] the team has through the rankings, [TeamStandingModel.STATUS_DOWN] otherwise [TeamStandingModel.STATUS_SAME]
 * @property description How the team has been promoted or relegated.
 * @property team The standing contains, in a object, detail team information: id, name, and logo URL.
 * @property games The model contains game played, won, drawn and lost from team standing
 */
class TeamStandingModel(
        val rank: Int,
        val points: Int,
        val goalsDiff: Int,
        val group: String? = null,
        val form: String? = null,
        val status: String? = null,
        val description: String? = null,
        val team: TeamModel? = null,
        val games: GamesModel? = null,
        val update: String? = null
) {
        /**
         * The expected values of status. Matching is by exact, case-sensitive text, so "Up" or a
         * null status matches none of them.
         */
        companion object {
                /**
                 * Together with STATUS_DOWN and STATUS_SAME, these are the only movement values
                 * named here. Any other text the backend sends has no constant.
                 */
                const val STATUS_UP = "up"
                const val STATUS_DOWN = "down"
                const val STATUS_SAME = "same"
        }
}
