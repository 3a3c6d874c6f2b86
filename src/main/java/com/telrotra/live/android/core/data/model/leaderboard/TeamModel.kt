package com.telrotra.live.android.core.data.model.leaderboard

/**
 * This is a class for deserialize the leaderboard data that rappresents the a Team struct from the backend.
 * This class consist of member, like Team name and logo.
 *
 * @property id Team id.
 * @property name Team name.
 * @property logo Team logo URL.
 */
class TeamModel(
        val id: Int,
        val name: String? = null,
        val logo: String? = null
)
