/*
 * Runs a use case once per invoke: a job tracked by BaseUseCase's cancel methods calls call with
 * the params and hands the Either result to onResult.
 */
package com.telrotra.live.android.core.domain.interactor.base

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.params.base.BaseParams
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext

abstract class UseCase<Event : ApiEvent, Params : BaseParams>: BaseUseCase<Event, Params>() {

    override operator fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    ) = launch(coroutineContext = coroutineContext) {
        // Single emission, so onResult fires once per invoke.
        flow { emit(call(params)) }
            .collect { onResult(it) }
    }
}
