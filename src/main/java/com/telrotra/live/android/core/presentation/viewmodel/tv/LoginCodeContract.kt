/*
 * Defines the states, events and actions for the TV code-login screen. The view model posts the
 * states and the action, and the screen sends the single cancel event.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import android.graphics.Bitmap

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class LoginCodeContract {

    sealed class State : UIState {
        object Init : State()
        object RefreshCode : State()
        /**
         * The code is stored already formatted for display, and qrCode may be null.
         */
        data class CodeAcquired(val code: String, val qrCode: Bitmap?) : State()
    }

    sealed class Event : UIEvent {
        object CancelCodeStatusRetrieving : Event()
    }

    sealed class Action : UIAction {
        object NavigateToLoginSuccessActivity : Action()
    }

}
