/*
 * Maps a league model to a League entity, pulling media URLs by meta type and setting two flags by
 * comparing the id with fixed literals; a null input gives a null id, empty texts, null media and
 * false flags.
 */
package com.telrotra.live.android.core.data.mappers.feed

import android.os.Bundle
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.feed.LeagueModel
import com.telrotra.live.android.core.domain.entity.feed.League

class LeagueMapper : BaseMapper<LeagueModel, League> {

    override fun map(input: LeagueModel?, params: Bundle): League = League(
        id = input?.id,
        name = input?.name.orEmpty(),
        description = input?.description.orEmpty(),
        mediaIcon = input?.parseMedia("icon"),
        mediaThumbnail = input?.parseMedia("thumbnail"),
        mediaHero = input?.parseMedia("hero"),
        isESC = input?.parseIsESC() ?: false,
        isSerieB = input?.parseIsSerieB() ?: false
    )

    /**
     * Returns the URL of the first media entry whose metaType matches, or null when media is null
     * or nothing matches.
     */
    private fun LeagueModel.parseMedia(expectedType: String): String? = media
        ?.find { it.metaType == expectedType }
        ?.url

    private fun LeagueModel.parseIsESC(): Boolean = id == "627e5f89e27195000993900d"


    private fun LeagueModel.parseIsSerieB(): Boolean = id == "624c4827b8beb400098664f2"
}
