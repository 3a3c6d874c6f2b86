/*
 * Defines the sign-out contract: one OnSignOut event from the screen and one
 * NavigateToLoginActivity action back to it. Init is the only state.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class SignOutContract {

    sealed class State : UIState {
        object Init : State()
    }

    sealed class Event : UIEvent {
        object OnSignOut : Event()
    }

    sealed class Action : UIAction {
        object NavigateToLoginActivity : Action()
    }
}
