/*
 * Runs call(params) once per invoke inside a launched coroutine and passes its result to onResult;
 * the Job can be cancelled through the base class.
 */
package com.telrotra.live.android.domain.interactor.base

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.domain.params.base.BaseParams
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

abstract class UseCase<out Event : ApiEvent, in Params : BaseParams>
    : BaseUseCase<Event, Params>() {

    /**
     * Emit the single result of call(params) to onResult
     */
    override operator fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    ) {
        launch(coroutineContext) {
            flow {
                // The flow emits exactly one value, so collect calls onResult once, within the
                // coroutine launched on the context given to invoke.
                emit(call(params))
            }.collect {
                onResult(it)
            }
        }
    }
}
