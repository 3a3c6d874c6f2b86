/*
 * Declares the contract between the league session screen and SessionViewModel: the states the
 * screen renders, the events the screen sends in, and the one-off actions the view model posts
 * back for navigation or playback.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.session

import com.telrotra.live.android.core.domain.entity.explore.LeagueHeader
import com.telrotra.live.android.core.domain.entity.explore.LeagueSection
import com.telrotra.live.android.core.domain.entity.explore.LeagueSectionTV
import com.telrotra.live.android.core.domain.entity.feed.Stream
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class SessionContract {

    /**
     * Starts at Init; ShowLeague carries mobile sections, while ShowLeagueTV carries TV sections
     * together with a header that may be null.
     */
    sealed class State : UIState {
        object Init : State()
        data class ShowLeague(val leagueSections: List<LeagueSection>) : State()
        data class ShowLeagueTV(val leagueHeader: LeagueHeader?, val leagueSections: List<LeagueSectionTV>) : State()
    }

    sealed class Event : UIEvent {
        /**
         * A null leagueId is still stored, but it makes the view model skip loading.
         */
        data class GetLeagueSession(val leagueId: String?) : Event()
        data class OnStreamClick(val stream: Stream) : Event()
    }

    sealed class Action : UIAction {
        data class PlayStream(val stream: Stream) : Action()
        object NavigateToSubscriptionScreen : Action()
    }

}
