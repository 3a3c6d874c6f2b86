/*
 * Declares the leaderboard screen's contract. The screen sends SetupScreen, reports TabConfigured
 * after building tabs from TabConfiguration, and sends OnTabSelected with the chosen tab. The view
 * model answers with the selected league's teams or NoLeaderboard.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.leaderboard

import com.telrotra.live.android.core.domain.entity.leaderboard.LeaderboardTeam
import com.telrotra.live.android.core.domain.entity.leaderboard.League
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class LeaderboardContract {

    sealed class Event : UIEvent {
        object SetupScreen : Event()
        object TabConfigured : Event()
        /**
         * position is used as an index into the view model's leagues list.
         */
        data class OnTabSelected(val position: Int): Event()
    }

    sealed class State : UIState {
        object Init : State()
        data class TabConfiguration(val leagues: List<League>, val selectedPosition: Int) : State()
        data class Leaderboard(val teams: List<LeaderboardTeam>) : State()
        object NoLeaderboard: State()
    }

    sealed class Action : UIAction {

    }
}
