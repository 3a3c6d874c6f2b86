/*
 * Maps leaderboard league models to League entities with their team standings, converting numeric
 * standing fields to text and choosing rank status icons. The list overload numbers leagues by
 * their place in the input and passes that index to the single-item map as the position.
 */
package com.telrotra.live.android.core.data.mappers.leaderboard

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.leaderboard.LeagueModel
import com.telrotra.live.android.core.data.model.leaderboard.TeamStandingModel
import com.telrotra.live.android.core.data.model.myclub.ClubData
import com.telrotra.live.android.core.domain.entity.leaderboard.LeaderboardTeam
import com.telrotra.live.android.core.domain.entity.leaderboard.League

class LeaderboardMapper : BaseMapper<LeagueModel, League> {

    /**
     * Selects the TV variants of the rank status drawables when true.
     */
    private var isTVDevice = false

    override fun map(input: LeagueModel?, params: Bundle): League = League(
        id = input?.id,
        name = input?.name,
        season = input?.season ?: 0,
        teams = input?.parseTeams() ?: emptyList(),
        position = params.getInt(PARAM_POSITION),
        isSerieB = input?.name == "Serie B"
    )

    /**
     * Position is the zero-based index, e.g. the third league gets position 2; a null list yields
     * an empty list.
     */
    override fun map(input: List<LeagueModel>?, params: Bundle): List<League> = input?.mapIndexed { index, leaderboardModel ->
        map(leaderboardModel, bundleOf(PARAM_POSITION to index))
    }.orEmpty()

    private fun LeagueModel.parseTeams(): List<LeaderboardTeam> = standings.orEmpty().map { teamStandingModel ->
        LeaderboardTeam(
            id = teamStandingModel.team?.id.toString(),
            name = teamStandingModel.team?.name.orEmpty(),
            logo = teamStandingModel.team?.logo,
            logoRes = ClubData.findById(teamStandingModel.team?.id).iconSmall,
            rank = teamStandingModel.rank.toString(),
            statusRes = teamStandingModel.parseStatusRes(),
            points = teamStandingModel.points.toString(),
            wins = teamStandingModel.games?.win.toString(),
            draws = teamStandingModel.games?.draw.toString(),
            lose = teamStandingModel.games?.lose.toString(),
            played = teamStandingModel.games?.played.toString()
        )
    }

    /**
     * "up" and "down" pick their own icons; any other status, including null, gets the
     * unchanged-rank icon.
     */
    private fun TeamStandingModel.parseStatusRes(): Int = when {
        status == "up" -> if(isTVDevice) R.drawable.ic_rank_up_tv else R.drawable.ic_rank_up
        status == "down" -> if(isTVDevice) R.drawable.ic_rank_down_tv else R.drawable.ic_rank_down
        else -> if(isTVDevice) R.drawable.ic_rank_same_tv else R.drawable.ic_rank_same
    }

    companion object {
        const val PARAM_POSITION = "Position"
    }
}
