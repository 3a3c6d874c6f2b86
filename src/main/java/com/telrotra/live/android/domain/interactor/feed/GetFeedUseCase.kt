/*
 * Fetches the feed once, with no params, and maps a successful result into GetFeedSuccess with its
 * categories. The mapping is the same as in the polling variant, but this one is built on the
 * plain UseCase base.
 */
package com.telrotra.live.android.domain.interactor.feed

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.event.FeedEvent
import com.telrotra.live.android.domain.interactor.base.UseCase
import com.telrotra.live.android.domain.params.base.NoParams
import com.telrotra.live.android.domain.repository.FeedRepository

class GetFeedUseCase constructor(private val repo: FeedRepository) : UseCase<FeedEvent.GetFeedSuccess, NoParams>() {

    override suspend fun call(params: NoParams): Either<ApiFailure, FeedEvent.GetFeedSuccess> {
        return when (val either = repo.getFeed()) {
            is Either.Right -> {
                Either.Right(FeedEvent.GetFeedSuccess(categories = either.value))
            }
            is Either.Left -> {
                // The ApiFailure Left is handed back as-is, with no wrapping or translation.
                either
            }
        }
    }
}
