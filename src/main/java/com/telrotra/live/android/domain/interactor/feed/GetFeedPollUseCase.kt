/*
 * Turns the feed repository's result into a feed event for the polling use case base. A successful
 * fetch becomes GetFeedSuccess holding the returned categories, and a failure passes through
 * untouched.
 */
package com.telrotra.live.android.domain.interactor.feed

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.event.FeedEvent
import com.telrotra.live.android.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.domain.params.feed.FeedParamsPoll
import com.telrotra.live.android.domain.repository.FeedRepository

class GetFeedPollUseCase constructor(private val repo: FeedRepository) : UseCasePoll<FeedEvent.GetFeedSuccess, FeedParamsPoll.GetFeed>() {

    /**
     * The GetFeed params are not read, so every poll fetches the same full feed from the
     * repository.
     */
    override suspend fun call(params: FeedParamsPoll.GetFeed): Either<ApiFailure, FeedEvent.GetFeedSuccess> {
        return when (val either = repo.getFeed()) {
            is Either.Right -> {
                Either.Right(FeedEvent.GetFeedSuccess(categories = either.value))
            }
            is Either.Left -> {
                either
            }
        }
    }
}
