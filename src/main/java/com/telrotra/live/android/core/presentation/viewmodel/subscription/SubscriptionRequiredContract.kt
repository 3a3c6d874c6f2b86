/*
 * Declares the UI contract used by SubscriptionRequiredViewModel: a GetUser event, a single Init
 * state and a ShowSuccess action.
 */
package com.telrotra.live.android.core.presentation.viewmodel.subscription

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

sealed class SubscriptionRequiredContract {
    sealed class Event: UIEvent {
        object GetUser: Event()
    }

    sealed class State: UIState {
        object Init: State()
    }

    sealed class Action: UIAction {
        object ShowSuccess: Action()
    }

}
