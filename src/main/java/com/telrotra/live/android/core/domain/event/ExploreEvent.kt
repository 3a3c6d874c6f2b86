/*
 * Success events carrying loaded data, split into Mobile and TV variants where the two layouts use
 * different section types; since the hierarchy is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.explore.LeagueHeader
import com.telrotra.live.android.core.domain.entity.explore.LeagueSection
import com.telrotra.live.android.core.domain.entity.explore.LeagueSectionTV
import com.telrotra.live.android.core.domain.entity.explore.SportSection
import com.telrotra.live.android.core.domain.entity.explore.SportSectionTV
import com.telrotra.live.android.core.domain.entity.myclub.Player

sealed class ExploreEvent : ApiEvent {

    sealed class GetExploreSuccess : ExploreEvent() {
        data class Mobile(val sections: List<SportSection>) : GetExploreSuccess()
        data class TV(val sections: List<SportSectionTV>) : GetExploreSuccess()
    }

    sealed class GetLeagueSuccess : ExploreEvent() {
        data class Mobile(val sections: List<LeagueSection>) : GetLeagueSuccess()
        /**
         * Unlike Mobile, the TV variant carries an optional header alongside its sections, and
         * that header may be null.
         */
        data class TV(val leagueHeader: LeagueHeader?, val sectionList: List<LeagueSectionTV>) : GetLeagueSuccess()
    }

    data class GetTopStatsSuccess(val topScorers: List<Player>, val topAssist: List<Player>) : ExploreEvent()

}
