/*
 * Defines the splash screen's messages. Events go from the activity to SplashViewModel, actions
 * tell the activity what to do, and State has only Init because nothing is shown.
 */
package com.telrotra.live.android.ui.presentation.splash

import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIEvent
import com.telrotra.live.android.ui.presentation.base.UIState
import com.telrotra.login.sdk.LoginSetup

class SplashContract {

    sealed class Event : UIEvent {
        data class OnUserLogIn(val accessToken: String?) : Event()

        /**
         * A null token means no shared credentials were found.
         */
        data class OnTelrotraSharedCredentials(val accessToken: String?) : Event()
    }

    sealed class Action : UIAction {
        object NavigateToMainScreen : Action()
        data class NavigateToLoginScreen(val setup: LoginSetup) : Action()
        object CheckTelrotraSharedCredentials : Action()
    }

    sealed class State : UIState {
        object Init : State()
    }
}
