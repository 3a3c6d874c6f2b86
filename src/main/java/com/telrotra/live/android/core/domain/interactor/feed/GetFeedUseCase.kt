package com.telrotra.live.android.core.domain.interactor.feed

import com.telrotra.live.android.core.domain.entity.feed.CategoryType
import com.telrotra.live.android.core.domain.event.FeedEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.FeedRepository

/**
 * Same mapping as GetFeedPollUseCase; change the two together.
 */
class GetFeedUseCase constructor(private val repo: FeedRepository) :
    UseCase<FeedEvent.GetFeedSuccess, NoParams>() {
    override suspend fun call(params: NoParams) = repo.getFeed().map {
        // Categories pass through in repository order; hasFeatured only records whether one
        // is FEATURED, so none or an empty list gives false.
        FeedEvent.GetFeedSuccess(
            categories = it.categories,
            hasFeatured = it.categories.find { c ->
                c.type == CategoryType.FEATURED
            } != null,
            version = it.version,
            isLiveActive = it.isTelrotraLiveActive,
        )
    }
}
