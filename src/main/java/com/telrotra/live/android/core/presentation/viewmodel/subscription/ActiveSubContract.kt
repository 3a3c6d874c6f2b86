/*
 * Defines the active-subscription screen's contract: an initial state and a state that carries the
 * user to display. It declares no events or actions, so the screen only observes state.
 */
package com.telrotra.live.android.core.presentation.viewmodel.subscription

import com.telrotra.live.android.core.domain.entity.user.User
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class ActiveSubContract {
    sealed class State : UIState {
        object Init : State()
        data class SubscriptionInfo(val user: User) : State()
    }

    sealed class Event : UIEvent {

    }

    sealed class Action : UIAction {

    }
}
