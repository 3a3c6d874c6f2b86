/*
 * Fetches a stream for polling. On failure it checks the error key, and when the error reports
 * another active device it broadcasts a stop-stream signal before passing the failure on. A
 * success is wrapped in a success event.
 */
package com.telrotra.live.android.core.domain.interactor.player

import android.content.Context
import arrow.core.Either
import com.telrotra.live.android.core.common.helpers.player.StopStreamReceiver
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.PlayerEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.core.domain.params.player.PlayerParamsPoll
import com.telrotra.live.android.core.domain.repository.PlayerRepository

class GetStreamPollUseCase(
        private val context: Context,
        private val repo: PlayerRepository
) : UseCasePoll<PlayerEvent.GetStreamSuccess, PlayerParamsPoll.GetStream>() {

    override suspend fun call(params: PlayerParamsPoll.GetStream): Either<ApiFailure, PlayerEvent.GetStreamSuccess> {
        return repo.getStream(params.streamId.orEmpty())
                .bimap({
                    // Only this exact key triggers the broadcast. Other failures, or a failure
                    // with no error, skip it.
                    if (it.error?.key == "another_device_is_active") {
                        StopStreamReceiver.sendBroadcast(context)
                    }
                    // The failure goes back unchanged, so callers still see the same error after
                    // the broadcast.
                    it
                }, {
                    PlayerEvent.GetStreamSuccess(it)
                })
    }

}
