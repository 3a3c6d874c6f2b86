package com.telrotra.live.android.core.domain.params.base

/**
 * Base params useful to add common params
 */
interface BaseParams {
    /**
     * The number of times the code block should be retried before an error is thrown.
     */
    fun maxAttempts(): Long = 5
}
