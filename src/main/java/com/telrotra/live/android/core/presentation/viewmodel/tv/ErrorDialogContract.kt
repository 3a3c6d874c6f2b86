/*
 * Defines the types shared by the error dialog view model and its screen. Every event carries the
 * dialog's nullable error key, which the view model maps to one of five navigation actions. The
 * state has only Init.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class ErrorDialogContract {
    sealed class Event : UIEvent {
        data class OnRetry(val errorKey: String?) : Event()
        data class OnCancel(val errorKey: String?) : Event()
        data class OnOK(val errorKey: String?) : Event()
        data class OnBackPressed(val errorKey: String?) : Event()
    }

    sealed class State : UIState {
        object Init : State()
    }

    sealed class Action : UIAction {
        object NavigateToLoginActivity : Action()
        object NavigateBack : Action()
        object CloseApp : Action()
        object ClosePlayer : Action()
        object PlayVideoAgain : Action()
    }
}
