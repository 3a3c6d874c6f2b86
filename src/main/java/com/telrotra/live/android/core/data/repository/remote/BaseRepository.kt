/*
 * Wraps network calls so callers get an Either holding either a value or an ApiFailure instead of
 * an exception. apiCallback runs a suspending call that returns a Retrofit Response. It turns
 * non-2xx replies into failures through apiError, and thrown errors into timeout, generic or
 * slow-connection failures, using a ping to choose between the last two. awaitCallback gives
 * callback-style APIs the same Either shape, bounded by a timeout.
 */
package com.telrotra.live.android.core.data.repository.remote

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.google.gson.Gson
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.data.repository.NO_INTERNET_CONNECTION
import com.telrotra.live.android.core.data.repository.SERVICE_UNAVAILABLE
import com.telrotra.live.android.core.data.repository.TIMEOUT_ERROR
import com.telrotra.live.android.core.domain.entity.api.ApiError
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

interface BaseRepository {
    /**
     * Handed to the block in awaitCallback; the block reports its one outcome through onComplete,
     * which resumes the waiting coroutine.
     */
    interface CallbackInternal<T> {
        fun onComplete(result: Either<ApiFailure, T>)
    }

    /**
     * Parses the error body as JSON into an ApiError. A missing body gives a null string, for
     * which Gson returns null and the elvis fallback applies. Unreadable or malformed JSON lands
     * in the catch and gets the same fallback.
     */
    private fun <T> apiError(response: Response<T>): ApiError {
        val gson = Gson()
        return try {
            gson.fromJson(response.errorBody()?.string(), ApiError::class.java)
                ?: ApiError(message = "There was an error.", errorRes = R.string.exception_message_unexpected_error)
        } catch (e: Exception) {
            ApiError(message = "There was an error.", errorRes = R.string.exception_message_unexpected_error)
        }
    }

    suspend fun <T> apiCallback(
        call: suspend () -> Response<T>
    ): Either<ApiFailure, T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                return (response.body() as T).right()
            } else {
                // A non-2xx status keeps the real HTTP code, the parsed server error and an
                // HttpException wrapping the response.
                return ApiFailure(
                    code = response.code(),
                    error = this.apiError(response),
                    exception = HttpException(response)
                ).left()
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this clause must stay before the
            // general one to get the timeout code and message.
            Timber.tag("ApiFailure").d(e.localizedMessage)
            return ApiFailure(
                code = TIMEOUT_ERROR,
                error = ApiError(message = "Timeout error.", errorRes = R.string.timeoutError),
                exception = SocketTimeoutException("Timeout error")
            ).left()
        }catch (e: Throwable) {
            // Coroutine cancellation is rethrown so that cancelling the caller is not turned into
            // an ApiFailure.
            if (e is CancellationException) throw e
            Timber.tag("ApiFailure").d(e.localizedMessage)
            fun apiFailure() : ApiFailure {
                return ApiFailure(
                    code = SERVICE_UNAVAILABLE,
                    error = ApiError(
                        message = "There was an error.",
                        errorRes = R.string.exception_message_unexpected_error
                    ),
                    exception = IOException(e.localizedMessage)
                )
            }

            fun slowInternetFailure() : ApiFailure {
                return ApiFailure(
                    code = NO_INTERNET_CONNECTION,
                    error = ApiError(
                        key = "no_internet_connection",

                        "There was an error.",
                        errorRes = R.string.slow_internet_connection
                    ),
                    exception = IOException(e.localizedMessage)
                )
            }

            // A reachable host means a generic failure, otherwise the connection is treated as slow
            try {
                // This starts ping as a child process on the IO dispatcher and waits until it exits.
                // Exit status 0 gives the generic 503, and any other status gives the slow-connection
                // 501. If the process cannot be started, the 503 is used.
                val hostReachable = withContext(Dispatchers.IO) {
                    Runtime.getRuntime().exec("ping -i 5 -c 1 google.com").waitFor() == 0
                }
                if (hostReachable) apiFailure().left()
                else slowInternetFailure().left()

            } catch (e: Exception) {
                // Cancellation while waiting for ping is rethrown here too; any other error in
                // starting or awaiting the process falls back to the generic failure.
                if (e is CancellationException) throw e
                apiFailure().left()
            }
        }
    }

    suspend fun <T> awaitCallback(
        timeout: Long = 5000,
        block: (CallbackInternal<T>) -> Unit
    ): Either<ApiFailure, T> {
        // The default timeout is 5000 ms. If onComplete is not called in time, withTimeoutOrNull
        // cancels the wait and yields null, and the elvis below turns that null into a timeout
        // ApiFailure.
        return withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine<Either<ApiFailure, T>> { cont ->
                block.invoke(object : CallbackInternal<T> {
                    override fun onComplete(result: Either<ApiFailure, T>) {
                        // Resumes the suspended coroutine with whatever Either the block reported,
                        // so success and failure pass through unchanged.
                        cont.resume(result)
                    }

                })
            }
        }
            ?: ApiFailure(
                error = ApiError(
                    errorRes = R.string.timeoutError,
                )
            ).left()
    }

}
