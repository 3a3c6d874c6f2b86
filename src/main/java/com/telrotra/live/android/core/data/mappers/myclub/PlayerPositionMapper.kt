/*
 * Maps a player's position string to a PlayerPosition by looking it up in PlayerPositionData. The
 * id and resource come from the lookup entry, and the raw string is kept as given.
 */
package com.telrotra.live.android.core.data.mappers.myclub

import android.os.Bundle

import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.myclub.PlayerModel
import com.telrotra.live.android.core.data.model.myclub.PlayerPositionData
import com.telrotra.live.android.core.domain.entity.myclub.PlayerPosition

class PlayerPositionMapper : BaseMapper<PlayerModel, PlayerPosition> {

    override fun map(input: PlayerModel?, params: Bundle): PlayerPosition {
        // This receives null when the model or its position is missing, and the lookup must still
        // return an entry, because its fields are read without null checks.
        val playerPosition = PlayerPositionData.findByName(input?.position)
        return PlayerPosition(
            id = playerPosition.id,
            position = input?.position ?: "",
            positionRes = playerPosition.positionRes
        )
    }
}
