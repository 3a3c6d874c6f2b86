/*
 * Repeatedly runs call(params) in a launched coroutine, waiting initialDelay() first and delay()
 * between calls, and reports each result to onResult.
 */
package com.telrotra.live.android.domain.interactor.base

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.domain.params.base.BaseParamsPoll
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

abstract class UseCasePoll<out Event : ApiEvent, in Params : BaseParamsPoll>
    : BaseUseCase<Event, Params>() {

    /**
     * Emit one result to onResult every params.delay() millis
     */
    override fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    ) {
        launch(coroutineContext) {
            flow {
                delay(params.initialDelay())
                // Keeps looping even after a Left result; only cancelling the Job or its context
                // stops it. With initialDelay() 0 and delay() 5000, calls start near 0 s, then 5 s
                // after each previous call finishes.
                while (true) {
                    val data = call(params)
                    emit(data)
                    delay(params.delay())
                }
            }.collect {
                onResult(it)
            }
        }
    }
}
