/*
 * Wraps remote calls so that callers get Either values instead of exceptions. apiCallback runs a
 * Retrofit suspend call and turns HTTP errors, socket timeouts and other throwables into an
 * ApiFailure. awaitCallback turns a callback-style operation into a suspend call that is bounded
 * by a timeout. In both, cancelling the calling coroutine propagates instead of becoming a
 * failure.
 */
package com.telrotra.live.android.data.repository.remote

import arrow.core.Either
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.telrotra.live.android.R
import com.telrotra.live.android.data.repository.SERVICE_UNAVAILABLE
import com.telrotra.live.android.data.repository.TIMEOUT_ERROR
import com.telrotra.live.android.domain.entity.api.ApiError
import com.telrotra.live.android.domain.entity.api.ApiFailure
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.HttpException
import retrofit2.Response

open class BaseRepository {

    /**
     * Right holds response.body(), which can be null for a successful response with no body, hence
     * T?. For example, a 404 becomes Left with code 404 and the parsed error body.
     */
    suspend fun <T> apiCallback(
        call: suspend () -> Response<T>
    ): Either<ApiFailure, T?> =
        try {
            val response = call()

            if (response.isSuccessful) Either.Right(response.body())
            else Either.Left(
                ApiFailure(
                    code = response.code(),
                    error = apiError(response),
                    exception = HttpException(response)
                )
            )
        } catch (e: SocketTimeoutException) {
            // A socket timeout becomes code 504 with a local message, and a new exception takes
            // the place of the one that was caught.
            Either.Left(
                ApiFailure(
                    code = TIMEOUT_ERROR,
                    error = ApiError(message = "Timeout error.", errorRes = R.string.timeoutError),
                    exception = SocketTimeoutException("Timeout error")
                )
            )
        } catch (e: CancellationException) {
            // This catch comes before the Throwable catch below, so a cancelled coroutine is not
            // reported as a 503.
            throw e
        } catch (throwable: Throwable) {
            // Any other throwable except cancellation, network or not, is reported as 503.
            Either.Left(
                ApiFailure(
                    code = SERVICE_UNAVAILABLE,
                    error = ApiError(
                        message = "There was an error.",
                        errorRes = R.string.slow_internet_connection
                    ),
                    exception = IOException(throwable.localizedMessage)
                )
            )
        }

    /**
     * A missing error body passes null to Gson, which then returns null; a body that is not JSON
     * gives null too.
     */
    private fun <T> apiError(response: Response<T>) =
        try {
            // string() reads the error stream, so the error body can be read only once, here.
            Gson().fromJson(response.errorBody()?.string(), ApiError::class.java)
        } catch (e: JsonParseException) {
            null
        }

    /**
     * This is handed to the block of awaitCallback, and calling onComplete resumes the suspended
     * caller with the result.
     */
    interface CallbackInternal<T> {
        fun onComplete(result: Either<ApiFailure, T>)
    }

    // Suspends until the callback reports a result, or yields a timeout failure.
    suspend fun <T> awaitCallback(
        timeout: Long = 5000L,
        block: (CallbackInternal<T>) -> Unit
    ) = withTimeoutOrNull(timeout) {
        // If the block never calls onComplete, the caller stays suspended until the timeout
        // cancels it. With the default 5000 ms, a reply after 6 s comes too late and the caller
        // gets the Left timeout failure below.
        return@withTimeoutOrNull suspendCancellableCoroutine<Either<ApiFailure, T>> {
            block(object : CallbackInternal<T> {
                override fun onComplete(result: Either<ApiFailure, T>) {
                    it.resume(result)
                }
            })
        }
    } ?: Either.Left(
        ApiFailure(
            error = ApiError(errorRes = R.string.timeoutError)
        )
    )

}
