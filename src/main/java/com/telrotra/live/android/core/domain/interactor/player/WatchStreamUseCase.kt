/*
 * Marks a stream as watched, then fetches that stream and wraps it in a success event.
 */
package com.telrotra.live.android.core.domain.interactor.player

import arrow.core.Either
import arrow.core.flatMap
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.PlayerEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.player.PlayerParams
import com.telrotra.live.android.core.domain.repository.PlayerRepository

class WatchStreamUseCase(
        private val repo: PlayerRepository
) : UseCase<PlayerEvent.WatchStreamSuccess, PlayerParams.WatchStream>() {

    override suspend fun call(params: PlayerParams.WatchStream): Either<ApiFailure, PlayerEvent.WatchStreamSuccess> {
        // The stream is fetched only if the watch call succeeds, and the watch result is ignored.
        // A failure from either call is returned as it is. A null id becomes an empty string for
        // both calls.
        return repo.watchStream(params.streamId.orEmpty()).flatMap {
            repo.getStream(params.streamId.orEmpty())
        }.map { PlayerEvent.WatchStreamSuccess(it) }
    }

}
