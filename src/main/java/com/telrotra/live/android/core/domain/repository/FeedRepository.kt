/*
 * Suspending reads of the feed Config and the Feed itself, each returned as Either with ApiFailure
 * on the left.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.feed.Config
import com.telrotra.live.android.core.domain.entity.feed.Feed

interface FeedRepository {

    suspend fun getConfig(): Either<ApiFailure, Config>
    suspend fun getFeed(): Either<ApiFailure, Feed>
}
