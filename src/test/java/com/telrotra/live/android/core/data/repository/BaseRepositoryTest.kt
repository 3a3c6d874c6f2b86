/*
 * Checks how BaseRepository.apiCallback reports failed calls as an ApiFailure: a timeout, an HTTP
 * error with a readable JSON body, one with an unreadable body, and a cancellation, which must be
 * thrown rather than wrapped.
 */
package com.telrotra.live.android.core.data.repository

import arrow.core.Either
import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.data.repository.remote.BaseRepository
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class BaseRepositoryTest {
    /**
     * Runs the call through an empty implementation of the interface and takes the Left's value. A
     * Right result fails this cast.
     */
    private fun failure(call: suspend () -> Response<String>): ApiFailure =
        (runBlocking { object : BaseRepository {}.apiCallback(call) } as Either.Left).value

    @Test
    fun timeoutIs504WithTheTimeoutText() {
        val failure = failure { throw SocketTimeoutException() }
        // A timeout becomes code 504 with the timeoutError text resource, and the original
        // exception is kept.
        assertEquals(504 to R.string.timeoutError, failure.code to failure.error?.errorRes)
        assertTrue(failure.exception is SocketTimeoutException)
    }

    @Test
    fun httpErrorKeepsItsCodeAndTheErrorBody() {
        val body = """{"key":"no_auth","message":"Not authorised"}""".toResponseBody("application/json".toMediaType())
        val failure = failure { Response.error(401, body) }
        assertEquals(401, failure.code)
        // The key and message are read from the JSON error body.
        assertEquals("no_auth" to "Not authorised", failure.error?.key to failure.error?.message)
        assertTrue(failure.exception is HttpException)
    }

    @Test
    fun errorBodyThatDoesNotParseGivesTheGenericError() {
        val failure = failure { Response.error(500, "<html>Bad gateway</html>".toResponseBody(null)) }
        assertEquals(500, failure.code)
        // An HTML body cannot be read as the error JSON, so the message falls back to the generic
        // text while code 500 is kept.
        assertEquals("There was an error.", failure.error?.message)
        assertTrue(failure.exception is HttpException)
    }

    @Test
    fun cancellationIsPassedOnNotTurnedIntoAFailure() {
        // Catching CancellationException as a failure would stop coroutine cancellation from
        // reaching the caller. The test therefore expects it to be thrown.
        val thrown = runCatching {
            runBlocking { object : BaseRepository {}.apiCallback<String> { throw CancellationException("screen closed") } }
        }.exceptionOrNull()
        assertTrue(thrown is CancellationException)
    }
}
