/*
 * Wraps the LeagueMapper result in a LeagueHeader. An empty bundle is passed on, so params given
 * to this mapper never reach LeagueMapper, and a null input is still handed to it.
 */
package com.telrotra.live.android.core.data.mappers.explore

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.mappers.feed.LeagueMapper
import com.telrotra.live.android.core.data.model.feed.LeagueModel
import com.telrotra.live.android.core.domain.entity.explore.LeagueHeader

class LeagueHeaderMapper(
        private val leagueMapper: LeagueMapper
): BaseMapper<LeagueModel, LeagueHeader> {
    override fun map(input: LeagueModel?, params: Bundle): LeagueHeader {
        return LeagueHeader(
                league = leagueMapper.map(input, bundleOf())
        )
    }


}
