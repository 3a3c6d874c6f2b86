/*
 * Wraps the StreamMapper result in a LeagueStream and forwards only the "Order" int from params.
 */
package com.telrotra.live.android.core.data.mappers.explore

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.mappers.feed.StreamMapper
import com.telrotra.live.android.core.data.model.feed.StreamModel
import com.telrotra.live.android.core.domain.entity.explore.LeagueStream

class LeagueStreamMapper(
        private val streamMapper: StreamMapper
): BaseMapper<StreamModel, LeagueStream> {
    override fun map(input: StreamModel?, params: Bundle): LeagueStream {
        // getInt returns 0 when "Order" is absent, so such callers get order 0. SportLeagueMapper
        // passes each stream's index within its category.
        return LeagueStream(
                stream = streamMapper.map(input, bundleOf("Order" to params.getInt("Order")))
        )
    }

}
