/*
 * Polls repeatedly: invoke launches a tracked job that waits initialDelay, then loops calling call
 * and handing each Either result to onResult, pausing delay between calls.
 */
package com.telrotra.live.android.core.domain.interactor.base

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext

abstract class UseCasePoll<Event : ApiEvent, Params : BaseParamsPoll>: BaseUseCase<Event, Params>() {

    override operator fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    ) = launch(coroutineContext = coroutineContext) {
        flow {
            delay(params.initialDelay())
            // The loop has no exit condition; polling continues until the job is cancelled, e.g.
            // with cancelAll.
            while (true) {
                emit(call(params))
                delay(params.delay())
            }
        }.collect { onResult(it) }
    }
}
