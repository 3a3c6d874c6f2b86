/*
 * Adds a polling interval to the parameter contract; the initial delay defaults to zero.
 */
package com.telrotra.live.android.domain.params.base

interface BaseParamsPoll : BaseParams {
    fun delay(): Long

    fun initialDelay(): Long = 0L
}
