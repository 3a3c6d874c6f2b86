package com.telrotra.profile.domain.interactor

import arrow.core.Either
import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.domain.params.BaseParams
import com.telrotra.profile.mvi.api.ApiFailure
import kotlin.coroutines.CoroutineContext

/**
 * A [BaseUseCase] run as a coroutine on the given context; onResult gets the one result of [call].
 */
abstract class UseCase<Event : ApiEvent, in Params : BaseParams> : BaseUseCase<Event, Params>() {

    override operator fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    ) = launch(coroutineContext) { onResult(call(params)) }
}
