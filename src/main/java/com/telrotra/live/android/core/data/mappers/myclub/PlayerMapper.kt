/*
 * Builds a Player entity from a player model, hands the position to PlayerPositionMapper and takes
 * the small club icon from ClubData by club id. The params bundle picks which statistic becomes
 * the stats text: goals when PARAM_TOP_SCORERS is true or absent, assists when it is false.
 */
package com.telrotra.live.android.core.data.mappers.myclub

import android.os.Bundle

import androidx.core.os.bundleOf

import com.telrotra.live.android.core.common.extensions.htmlText
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.myclub.ClubData
import com.telrotra.live.android.core.data.model.myclub.PlayerModel
import com.telrotra.live.android.core.domain.entity.myclub.Player

class PlayerMapper(
    private val playerPositionMapper: PlayerPositionMapper
) : BaseMapper<PlayerModel, Player> {

    override fun map(input: PlayerModel?, params: Bundle): Player {
        return Player(
            id = input?.id ?: 0,
            name = input?.name?.htmlText() ?: "",
            number = input?.number?.toString() ?: "-",
            photo = input?.photo,
            position = playerPositionMapper.map(input, bundleOf()),
            stats = input?.parseStats(params.getBoolean(PARAM_TOP_SCORERS, true)) ?: "-",
            clubLogo = input?.clubLogo,
            clubLogoRes = ClubData.findById(input?.clubId).iconSmall
        )
    }

    private fun PlayerModel.parseStats(topScorers: Boolean): String? {
        return if (topScorers)
            goals?.toString()
        else
            assists?.toString()
    }

    companion object {
        const val PARAM_TOP_SCORERS = "TopScorers"
    }
}
