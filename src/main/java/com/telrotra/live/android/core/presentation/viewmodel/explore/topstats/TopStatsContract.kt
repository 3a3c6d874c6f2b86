/*
 * Declares the messages and states for the top stats screen. A tab selection arrives as an event.
 * The screen then shows either the initial state or a top stats state carrying players, a label
 * string resource and a tab index.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.topstats

import com.telrotra.live.android.core.R
import com.telrotra.live.android.core.domain.entity.explore.TopStatsTab
import com.telrotra.live.android.core.domain.entity.myclub.Player
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class TopStatsContract {

    sealed class Event : UIEvent {
        data class OnTabSelect(val index: Int) : Event()
    }

    sealed class State : UIState {
        object Init : State()

        /**
         * The base class is open rather than sealed. Each subclass fixes the label and tab index,
         * so the screen can read the current tab from the state alone.
         */
        open class TopStats(
            open val players: List<Player>,
            open val statsLabel: Int,
            open val tabIndex: Int
        ) : State() {

            /**
             * Because this is a data class, two Scorers states with equal player lists are equal.
             */
            data class Scorers(override val players: List<Player>) :
                TopStats(players, R.string.top_scorers_short, TopStatsTab.SCORERS.index)

            data class Assists(override val players: List<Player>) :
                TopStats(players, R.string.top_assists_short, TopStatsTab.ASSISTS.index)

        }
    }

    sealed class Action : UIAction
}
