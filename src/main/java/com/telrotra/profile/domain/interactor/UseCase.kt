package com.telrotra.profile.domain.interactor

import arrow.core.Either
import com.telrotra.profile.common.executor.PostExecutionThread
import com.telrotra.profile.common.executor.ThreadExecutor
import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.domain.params.BaseParams
import com.telrotra.profile.mvi.api.ApiFailure
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext

/**
 * A use case in one of two shapes. The Kotlin use cases are a [BaseUseCase] run as a coroutine on
 * the given context; onResult gets the one result of [call]. The Java ones (old layer) build an
 * RxJava Observable in [buildUseCaseObservable]; [execute] runs it on the thread executor and
 * delivers it on the post-execution thread, and [clear] drops the subscriptions still running.
 * Each shape implements only its own member; the other one fails if called.
 */
abstract class UseCase<Event : ApiEvent, in Params : BaseParams>() : BaseUseCase<Event, Params>() {

    private var threadExecutor: ThreadExecutor? = null
    private var postExecutionThread: PostExecutionThread? = null
    private val disposables = CompositeDisposable()

    protected constructor(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : this() {
        this.threadExecutor = threadExecutor
        this.postExecutionThread = postExecutionThread
    }

    override operator fun invoke(
        coroutineContext: CoroutineContext,
        params: Params,
        onResult: (Either<ApiFailure, Event>) -> Unit
    ) = launch(coroutineContext) { onResult(call(params)) }

    override suspend fun call(params: Params): Either<ApiFailure, Event> =
        throw UnsupportedOperationException("${javaClass.simpleName} runs through execute")

    protected open fun buildUseCaseObservable(): Observable<*> =
        throw UnsupportedOperationException("${javaClass.simpleName} runs as a coroutine")

    @Suppress("UNCHECKED_CAST")
    open fun execute(observer: DisposableObserver<*>) {
        val observable = buildUseCaseObservable() as Observable<Any>
        disposables.add(
            observable.subscribeOn(Schedulers.from(threadExecutor!!))
                .observeOn(postExecutionThread!!.scheduler)
                .subscribeWith(observer as DisposableObserver<Any>)
        )
    }

    open fun clear() = disposables.clear()
}
