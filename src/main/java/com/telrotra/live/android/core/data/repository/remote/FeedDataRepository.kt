/*
 * Builds feed and config models from remote API calls, each wrapped by apiCallback into an Either
 * of ApiFailure or a nullable response body.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import arrow.core.zip
import com.telrotra.live.android.core.data.mappers.feed.CategoryMapper
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.feed.CategoryType
import com.telrotra.live.android.core.domain.entity.feed.Config
import com.telrotra.live.android.core.domain.entity.feed.Feed
import com.telrotra.live.android.core.domain.repository.FeedRepository

class FeedDataRepository(private val categoryMapper: CategoryMapper, private val service: ApiService) : FeedRepository, BaseRepository {

    /**
     * The config request is sent even if the feed request fails, because the argument to zip is
     * evaluated first; zip then yields the first Left, or a pair of both bodies.
     */
    override suspend fun getFeed(): Either<ApiFailure, Feed> {
        return apiCallback {
            service.getFeed()
        }.zip(apiCallback {
            service.getConfig()
        }).map {
            // The sort is stable, so categories keep the mapper's order within each group; a
            // missing config flag defaults the live switch to true.
            Feed(
                // Featured categories come first
                categories = categoryMapper.map(it.first?.categories, bundleOf())
                    .sortedByDescending { it.type == CategoryType.FEATURED },
                version = it.first?.version,
                isTelrotraLiveActive = it.second?.helbizlive?.active ?: true
            )
        }
    }

    /**
     * Here a missing flag stays null rather than defaulting to true.
     */
    override suspend fun getConfig(): Either<ApiFailure, Config> {
        return apiCallback {
            service.getConfig()
        }.map {
            Config(isTelrotraLiveActive = it?.helbizlive?.active)
        }
    }
}
