package com.telrotra.live.android.core.data.mappers.explore

import android.os.Bundle
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.feed.SportModel
import com.telrotra.live.android.core.domain.entity.explore.SportName

class SportHeaderMapper: BaseMapper<SportModel, SportName> {
    /**
     * params is unused, and a null input gives null id and name.
     */
    override fun map(input: SportModel?, params: Bundle): SportName {
        return SportName(
                sportId = input?.id,
                name = input?.name
        )
    }
}
