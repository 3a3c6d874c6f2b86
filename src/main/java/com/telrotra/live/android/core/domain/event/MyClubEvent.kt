/*
 * Sealed set of ApiEvent results for club data; each subtype wraps the entities one call returns,
 * and because the hierarchy is sealed, a `when` over MyClubEvent can be exhaustive.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.domain.entity.myclub.PlayerSection
import com.telrotra.live.android.core.domain.entity.myclub.SessionSection
import com.telrotra.live.android.core.domain.entity.schedule.ScheduleSection

sealed class MyClubEvent : ApiEvent {
    /**
     * myClub is nullable, so receivers must handle it being absent even when clubs is filled.
     */
    data class GetClubsSuccess(
        val clubs: List<Club>,
        val myClub: Club?
    ) : MyClubEvent()

    /**
     * Singleton with no payload; the type alone signals success.
     */
    object SetFavoriteClubSuccess : MyClubEvent()

    data class GetClubSquadSuccess(
        val playerSections: List<PlayerSection>
    ) : MyClubEvent()

    data class GetClubScheduleSuccess(
        val scheduledSections: List<ScheduleSection>
    ) : MyClubEvent()

    data class GetClubSessionSuccess(
        val sessionSections: List<SessionSection>,
        val scheduledSections: List<ScheduleSection>
    ) : MyClubEvent()

    /**
     * Same fields as GetClubSessionSuccess; only the type differs, so handlers can tell the two
     * apart.
     */
    data class GetClubSessionPollSuccess(
        val sessionSections: List<SessionSection>,
        val scheduledSections: List<ScheduleSection>
    ) : MyClubEvent()
}
