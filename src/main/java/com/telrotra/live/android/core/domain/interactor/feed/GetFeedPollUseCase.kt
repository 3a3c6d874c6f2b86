/*
 * Fetches the feed from the repository and turns it into a GetFeedSuccess event for the polling
 * base class. Categories, version and the live flag pass through unchanged, and a flag is added
 * for whether any category is FEATURED.
 */
package com.telrotra.live.android.core.domain.interactor.feed

import com.telrotra.live.android.core.domain.entity.feed.CategoryType
import com.telrotra.live.android.core.domain.event.FeedEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.core.domain.params.feed.FeedParamsPoll
import com.telrotra.live.android.core.domain.repository.FeedRepository

class GetFeedPollUseCase constructor(private val repo: FeedRepository) :
    UseCasePoll<FeedEvent.GetFeedSuccess, FeedParamsPoll.GetFeed>() {
    /**
     * The poll params are not read, so the repository request is the same whatever GetFeed value
     * is passed in.
     */
    override suspend fun call(params: FeedParamsPoll.GetFeed) =
        repo.getFeed().map {
            // hasFeatured is true if any category is FEATURED; an empty category list gives
            // false.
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
