/*
 * Loads the feed through the inherited apiCallback and, on success, turns the response's
 * categories into domain Category objects, while a failure stays as the Left of the Either.
 */
package com.telrotra.live.android.data.repository.remote

import arrow.core.Either
import com.telrotra.live.android.data.mappers.feed.CategoryMapper
import com.telrotra.live.android.data.repository.ApiService
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.entity.feed.Category
import com.telrotra.live.android.domain.repository.FeedRepository

class FeedDataRepository(
    private val mapper: CategoryMapper,
    private val service: ApiService,
): BaseRepository(), FeedRepository {
    // Featured categories come first; the sort is stable otherwise
    override suspend fun getFeed(): Either<ApiFailure, List<Category>> = apiCallback { service.getFeed() }.map {
        // The response is treated as nullable, so a null response hands a null list to the mapper.
        // The sort key is false for featured categories and false orders before true, so [A,
        // B(featured), C] becomes [B, A, C].
        mapper.map(it?.categories)
            .sortedBy { category -> !category.isFeatured }
    }
}
