package com.telrotra.live.android.core.domain.params.base

/**
 * Base params request periodically
 */
interface BaseParamsPoll : BaseParams {

    /**
     * Duration after which the code block may be invoked again.
     */
    fun delay(): Long

    /**
     * Add a initial duration after which the code block may be invoked first time.
     */
    fun initialDelay(): Long = 0
}
