/*
 * Sealed polling params for club schedule and session use cases; each subclass sets both its first
 * delay and its period, while the attempt limit comes from BaseParams.
 */
package com.telrotra.live.android.core.domain.params.myclub

import com.telrotra.live.android.core.common.extensions.minutes
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.params.base.BaseParamsPoll

/**
 * Params for MyClub use cases.
 */

sealed class MyClubParamsPoll : BaseParamsPoll {

    override fun maxAttempts(): Long = super.maxAttempts()
    override fun initialDelay(): Long = super.initialDelay()

    // Call Club Schedule data after 1 minute.
    data class GetClubSchedule(val clubId: Int) : MyClubParamsPoll() {
        // Matching initialDelay to delay means the first call waits a full minute instead of
        // running at once.
        override fun initialDelay(): Long = 1.minutes
        override fun delay(): Long = 1.minutes
    }

    // Call Club Session data after 3 minutes.
    data class GetClubSession(
        val clubId: Int,
        val sessionSections: List<SessionSection?>
    ) : MyClubParamsPoll() {
        /**
         * Session polling also waits a full three minutes before its first call.
         */
        override fun initialDelay(): Long = 3.minutes
        override fun delay(): Long = 3.minutes
    }
}
