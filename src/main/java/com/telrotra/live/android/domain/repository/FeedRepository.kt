/*
 * Supplies feed categories: a suspending call that returns either the category list or an
 * ApiFailure.
 */
package com.telrotra.live.android.domain.repository

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.entity.feed.Category

interface FeedRepository {
    suspend fun getFeed(): Either<ApiFailure, List<Category>>
}
