/*
 * Records a stream view and loads a single stream through ApiService. Each call is wrapped by
 * apiCallback from BaseRepository into an Either of ApiFailure or the result.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import com.telrotra.live.android.core.data.mappers.feed.StreamMapper
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.domain.repository.PlayerRepository

class PlayerDataRepository(
    private val streamMapper: StreamMapper,
    private val service: ApiService
) : PlayerRepository, BaseRepository {

    /**
     * Returns the apiCallback result as is, with no mapping step, so success carries only Unit.
     */
    override suspend fun watchStream(streamId: String): Either<ApiFailure, Unit> {
        return apiCallback { service.watchStream(streamId) }
    }

    /**
     * Only a Right response reaches StreamMapper, which gets an empty Bundle as its params.
     */
    override suspend fun getStream(streamId: String): Either<ApiFailure, Stream> {
        return apiCallback {
            service.getStream(streamId)
        }.map { response ->
            streamMapper.map(
                response, params = bundleOf(
                )
            )
        }
    }

}
