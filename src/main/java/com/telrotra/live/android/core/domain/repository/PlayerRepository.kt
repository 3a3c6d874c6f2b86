/*
 * Suspending stream calls through Either: getStream fetches a Stream by id, while watchStream's
 * success carries Unit.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.feed.Stream

interface PlayerRepository {

    suspend fun getStream(streamId: String): Either<ApiFailure, Stream>
    suspend fun watchStream(streamId: String): Either<ApiFailure, Unit>
}
