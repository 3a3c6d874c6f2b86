/*
 * Wraps the TV pairing calls of the API service, each through apiCallback, so every method returns
 * an Either whose Left carries the ApiFailure untouched. Getting a code yields the code string
 * from the response body, checking a code's status yields whatever the status mapper returns, and
 * connecting sends the code wrapped in a request body with no result beyond success.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import com.telrotra.live.android.core.data.mappers.tv.TVCodeStatusMapper
import com.telrotra.live.android.core.data.model.request.ConnectTVRequest
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.repository.TVRepository

class TVDataRepository(
        private val tvCodeStatusMapper: TVCodeStatusMapper,
        private val service: ApiService
) : TVRepository, BaseRepository {

    override suspend fun getTVCode(): Either<ApiFailure, String?> {
        // A null body gives Right(null) rather than a failure, so callers must handle a missing
        // code on the success side.
        return when (val result = apiCallback { service.getTVCode() }) {
            is Either.Right -> Either.Right(result.value?.code)
            is Either.Left -> result
        }
    }

    override suspend fun getTVCodeStatus(code: String): Either<ApiFailure, String?> {
        // Here the whole body, possibly null, goes to the mapper, which gives the token only for a
        // claimed code.
        return when (val result = apiCallback { service.getTVCodeStatus(code) }) {
            is Either.Right -> Either.Right(tvCodeStatusMapper.map(result.value, bundleOf()))
            is Either.Left -> result
        }
    }

    override suspend fun connectTV(code: String): Either<ApiFailure, Unit> {
        return apiCallback { service.connectTV(ConnectTVRequest(code)) }
    }

}
