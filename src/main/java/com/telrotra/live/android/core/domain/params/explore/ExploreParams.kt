/*
 * Sealed param types for explore use cases, sharing one retry limit.
 */
package com.telrotra.live.android.core.domain.params.explore

import com.telrotra.live.android.core.domain.params.base.BaseParams

/**
 * Params for Explore use cases.
 */
sealed class ExploreParams : BaseParams {
    /**
     * Returns the BaseParams default of five attempts.
     */
    override fun maxAttempts(): Long = super.maxAttempts()

    data class GetLeagueDetails(val leagueId: String?) : ExploreParams()
}
