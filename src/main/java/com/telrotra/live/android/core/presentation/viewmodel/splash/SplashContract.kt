/*
 * Defines the splash screen's contract: one initial state, the login-related events the view
 * sends, and the actions the view model posts back to pick the next screen or try shared
 * credentials.
 */
package com.telrotra.live.android.core.presentation.viewmodel.splash

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class SplashContract {
    sealed class State : UIState {
        object Init : State()
    }

    sealed class Event : UIEvent {
        /**
         * Both fields are nullable; the handler tracks account creation only when isNewUser is
         * exactly true.
         */
        data class OnUserLogIn constructor(
            val accessToken: String?,
            val isNewUser: Boolean?
        ) : Event()

        /**
         * A null token sends the user to login.
         */
        data class OnTelrotraSharedCredentials constructor(val accessToken: String?) : Event()
        object CheckIfUserLoggedIn : Event()
    }


    sealed class Action : UIAction {
        object CheckTelrotraSharedCredentials : Action()
        object NavigateToMainScreen : Action()
        object NavigateToLoginScreen : Action()
    }
}
