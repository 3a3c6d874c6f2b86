/*
 * Declares the not-in-service screen's contract for NotInServiceViewModel: a single back-press
 * event, one initial state, and one action that navigates to login.
 */
package com.telrotra.live.android.core.presentation.viewmodel.main

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class NotInServiceContract {
    sealed class Event : UIEvent {
        object OnBackPressed : Event()
    }

    sealed class State : UIState {
        object Init : State()
    }

    sealed class Action : UIAction {
        object NavigateToLoginActivity : Action()
    }
}
