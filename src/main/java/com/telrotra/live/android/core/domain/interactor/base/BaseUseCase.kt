package com.telrotra.live.android.core.domain.interactor.base

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.params.base.BaseParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseUseCase <Event: ApiEvent, Params : BaseParams> {

    /**
     * Jobs are never removed, so an index passed to cancel(index) keeps naming the same launch.
     */
    private var jobs: MutableList<Job> = mutableListOf()

    abstract operator fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    )

    protected fun launch(coroutineContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit){
        // If coroutineContext carries a Job, each launched job is its child and stops with it.
        jobs.add(CoroutineScope(coroutineContext).launch {
            block()
        })
    }

    /**
     * Cancels every launched job
     */
    fun cancelAll() {
        jobs.forEach { it.cancel() }
    }

    /**
     * Cancels the first launched job, if there is at least one job
     */
    fun cancelFirst() {
        if (jobs.isNotEmpty()) jobs.first().cancel()
    }

    /**
     * Cancels the last launched job, if there is at least one job
     */
    fun cancelLast() {
        if (jobs.isNotEmpty()) jobs.last().cancel()
    }

    /**
     * index counts launches from zero; out of range it throws IndexOutOfBoundsException, even when
     * jobs is non-empty.
     */
    fun cancel(index: Int) {
        if (jobs.isNotEmpty()) jobs[index].cancel()
    }

    protected abstract suspend fun call(params: Params) : Either<ApiFailure, Event>
}
