/*
 * Sets up use cases that run call(params) in coroutines and hand an Either of ApiFailure or event
 * to a callback. Subclasses build invoke on launch, which starts the block in a new scope on the
 * given context and records its Job for the cancel methods.
 */
package com.telrotra.live.android.domain.interactor.base

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.domain.params.base.BaseParams
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseUseCase<out Event : ApiEvent, in Params : BaseParams> {

    /**
     * Jobs in launch order, so cancelFirst stops the oldest and cancelLast the newest.
     */
    private val jobs = mutableListOf<Job>()

    abstract operator fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    )

    protected abstract suspend fun call(params: Params): Either<ApiFailure, Event>

    protected fun launch(
        coroutineContext: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        jobs.add(CoroutineScope(coroutineContext).launch { block() })
    }

    fun cancelAll() {
        jobs.forEach { it.cancel() }
    }

    fun cancelFirst() {
        if (jobs.isNotEmpty()) jobs.first().cancel()
    }

    fun cancelLast() {
        if (jobs.isNotEmpty()) jobs.last().cancel()
    }

    fun cancel(index: Int) {
        if (jobs.isNotEmpty()) jobs[index].cancel()
    }
}
