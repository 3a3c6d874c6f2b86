/*
 * Turns a category model into a Category entity, handing nested streams and leagues to their own
 * mappers with empty bundles and deriving the type from the id and league list.
 */
package com.telrotra.live.android.core.data.mappers.feed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telrotra.live.android.core.data.mappers.base.BaseMapper
import com.telrotra.live.android.core.data.model.feed.CategoryModel
import com.telrotra.live.android.core.domain.entity.feed.Category
import com.telrotra.live.android.core.domain.entity.feed.CategoryType

class CategoryMapper(
    private val streamMapper: StreamMapper,
    private val leagueMapper: LeagueMapper
) : BaseMapper<CategoryModel, Category> {

    override fun map(input: CategoryModel?, params: Bundle): Category = Category(
        id = input?.id,
        categoryId = input?.categoryId,
        name = input?.name.orEmpty(),
        type = input?.parseType() ?: CategoryType.STREAM,
        streams = streamMapper.map(input?.streams, bundleOf()),
        leagues = leagueMapper.map(input?.leagues, bundleOf())
    )

    /**
     * Order matters: an id of "featured" wins even when leagues are present; otherwise any
     * non-empty league list gives SPORT, and a null or empty list falls through to STREAM.
     */
    private fun CategoryModel.parseType(): CategoryType = when {
        id == "featured" -> CategoryType.FEATURED
        !leagues.isNullOrEmpty() -> CategoryType.SPORT
        else -> CategoryType.STREAM
    }
}
