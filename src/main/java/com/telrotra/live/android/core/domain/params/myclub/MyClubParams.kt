/*
 * Sealed param types for one-shot club use cases, each keyed by a numeric clubId and given the
 * same attempt limit.
 */
package com.telrotra.live.android.core.domain.params.myclub

import com.telrotra.live.android.core.domain.params.base.BaseParams

/**
 * Params for MyClub use cases.
 */
sealed class MyClubParams : BaseParams {
    /**
     * Inherits the BaseParams default of five attempts.
     */
    override fun maxAttempts(): Long = super.maxAttempts()

    data class SetFavoriteClub(val clubId: Int) : MyClubParams()
    data class GetClubSquad(val clubId: Int) : MyClubParams()
    data class GetClubSchedule(val clubId: Int) : MyClubParams()
    data class GetClubSession(val clubId: Int) : MyClubParams()
}
