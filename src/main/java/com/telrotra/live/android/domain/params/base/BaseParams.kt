/*
 * Base contract for use-case parameters, with a default limit of five attempts.
 */
package com.telrotra.live.android.domain.params.base

interface BaseParams {
    fun maxAttempts(): Long = 5L
}
