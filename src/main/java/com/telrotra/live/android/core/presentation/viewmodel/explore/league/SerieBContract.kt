/*
 * Defines the league tab screen's contract: one state holding the selected tab index, which starts
 * at 0, and one event carrying a newly chosen index.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.league

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class SerieBContract {

    sealed class State : UIState {
        data class Tab(val index: Int = 0) : State()
    }

    sealed class Event : UIEvent {
        data class OnTabSelect(val index: Int) : Event()
    }

    sealed class Action : UIAction
}
