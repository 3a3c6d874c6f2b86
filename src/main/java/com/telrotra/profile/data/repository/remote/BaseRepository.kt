/*
 * Turns network calls into an Either so that callers get results instead of exceptions. Retrofit
 * responses go through apiCallback. Callback-style APIs go through awaitCallback, which suspends
 * until a CallbackInternal reports a result or the timeout runs out. Both return failures as an
 * ApiFailure on the Left and results on the Right, and subclasses call them from coroutines.
 */
package com.telrotra.profile.data.repository.remote

import arrow.core.Either
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.telrotra.profile.data.repository.SERVICE_UNAVAILABLE
import com.telrotra.profile.data.repository.TIMEOUT_ERROR
import com.telrotra.profile.module.R
import com.telrotra.profile.mvi.api.ApiError
import com.telrotra.profile.mvi.api.ApiFailure
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.HttpException
import retrofit2.Response

open class BaseRepository {

    /**
     * A 2xx response yields Right with the body, which is null when the server sent none; any
     * other status yields Left with that status code, the parsed error body and an HttpException.
     */
    suspend fun <T> apiCallback(call: suspend () -> Response<T>): Either<ApiFailure, T?> {
        return try {
            val response = call.invoke()
            if (response.isSuccessful) {
                Either.Right(response.body())
            } else {
                Either.Left(ApiFailure(response.code(), apiError(response), HttpException(response)))
            }

        } catch (e: SocketTimeoutException) {
            // This branch comes before the Throwable branch, which would otherwise report a socket
            // timeout as service unavailable.
            Either.Left(ApiFailure(TIMEOUT_ERROR,
                ApiError(null, "Timeout error.", null, R.string.timeoutError),
                SocketTimeoutException("Timeout error")
            ))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being turned
            // into a failure by the Throwable branch.
            throw e
        } catch (e: Throwable) {
            Either.Left(ApiFailure(SERVICE_UNAVAILABLE, ApiError(null, "There was an error.", null, R.string.slow_internet_connection),
                IOException(e.localizedMessage)
            ))
        }
    }

    // Parses the error body of a failed response; null when the body is missing, empty or not JSON
    private fun <T> apiError(response: Response<T>) =
        try {
            Gson().fromJson(response.errorBody()?.string(), ApiError::class.java)
        } catch (e: JsonParseException) {
            null
        }

    suspend fun <T> awaitCallback(
        timeoutDuration: Long = 5000,
        block: (CallbackInternal<T>) -> Unit
    ): Either<ApiFailure, T> = withTimeoutOrNull(timeoutDuration) {
        // The block must call onComplete at most once, since resuming an already resumed
        // continuation throws. If it never calls it, the wait ends after timeoutDuration
        // milliseconds with the Left of code 0.
        suspendCancellableCoroutine<Either<ApiFailure, T>> {
            block(object : CallbackInternal<T> {
                override fun onComplete(result: Either<ApiFailure, T>) {
                    it.resume(result)
                }
            })
        }
    } ?: Either.Left(ApiFailure(0, ApiError(errorRes = R.string.timeoutError)))


    /**
     * Callback that delivers the result of an asynchronous call
     */
    interface CallbackInternal<T> {
        fun onComplete(result: Either<ApiFailure, T>)
    }

}
