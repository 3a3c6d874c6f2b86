package com.telrotra.live.android.core.data.mappers.explore

import android.os.Bundle
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.feed.CategoryModel
import com.telrotra.live.android.core.domain.entity.explore.LeagueName

class LeagueNameMapper: BaseMapper<CategoryModel, LeagueName> {
    /**
     * A null input or name gives an empty name, while the id stays null.
     */
    override fun map(input: CategoryModel?, params: Bundle): LeagueName {
        return LeagueName(
                categoryId = input?.id,
                name = input?.name ?: ""
        )
    }
}
