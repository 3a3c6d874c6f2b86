package com.telrotra.profile.domain.interactor

import arrow.core.Either
import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.domain.params.BaseParams
import com.telrotra.profile.mvi.api.ApiFailure
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * custom [UseCase]
 * @param Event : represent [ApiEvent] for the specific [UseCase] which have to be concrete
 * @param Params : represent the params that api need.
 *
 * if there in no need for params, you can simply declare it as [com.telrotra.profile.domain.params.NoParams],
 * and pass [com.telrotra.profile.domain.params.NoParams] when you invoke the [UseCase]
 * */
abstract class BaseUseCase<Event : ApiEvent, in Params : BaseParams> {


    /**
     * Finished jobs stay in this list, so positions count every launch in order from 0.
     */
    private var jobs = mutableListOf<Job>()


    /**
     * @param coroutineContext specified context for coroutines to run
     * */
    abstract operator fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    )

    /**
     * @param coroutineContext specified context for coroutines to run
     * */
    protected fun launch(coroutineContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        // Each call builds a new scope over the given context; if that context holds a Job,
        // cancelling it also cancels this launch.
        val job = CoroutineScope(coroutineContext).launch { block.invoke(this) }
        jobs.add(job)
    }


    /**
     * this will call our implementation for [UseCase], will be suspended call.
     * then after processed return [ApiEvent] or [ApiFailure].
     * */
    protected abstract suspend fun call(params: Params): Either<ApiFailure, Event>


    /**
     * this method will cancel all [UseCase], any call with any param will canceled if its still
     * executed
     * */
    fun cancelAll() = jobs.forEach { it.cancel() }

    /**
     * this method will cancel the first [UseCase], with any param will canceled if its still
     * executed
     * */
    fun cancelFirst() {
        // Cancelling a job that has already finished has no effect.
        if (jobs.isNotEmpty())
            jobs.first().cancel()
    }

    /**
     * this method will cancel the last [UseCase], with any param will canceled if its still
     * executed
     * */
    fun cancelLast() {
        if (jobs.isNotEmpty())
            jobs.last().cancel()
    }

    /**
     * this method will cancel the [UseCase] at specific index, with any param will canceled if its still
     * executed
     *
     * */
    fun cancel(index: Int) {
        // index must be from 0 to the number of launches minus one; otherwise the list access
        // throws.
        if (jobs.isNotEmpty())
            jobs[index].cancel()
    }
}
