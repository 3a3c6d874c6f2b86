/*
 * Defines the events, states and actions for the connect-code screen: a code submission and the
 * two camera permission outcomes come in, and four states go out. No action subtypes are declared,
 * so this screen posts states only.
 */
package com.telrotra.live.android.core.presentation.viewmodel.connect

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

object ConnectCodeContract {

    sealed class Event : UIEvent {

        /**
         * The code is nullable, and the view model passes it on without checking it.
         */
        data class OnCodeSubmit(val code: String?) : ConnectCodeContract.Event()

        object OnCameraPermissionGranted : Event()
        object OnCameraPermissionDenied : Event()
    }

    sealed class State : UIState {

        object Init : State()
        object Camera : State()
        object NoCamera : State()

        object ConnectTVSuccess : State()
    }

    sealed class Action : UIAction
}
