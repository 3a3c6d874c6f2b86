/*
 * Defines three sealed families in one holder: Event subclasses carry inputs such as a play time
 * or a TV code, State subclasses describe a current condition, and Action subclasses name one-off
 * requests such as navigation or showing a dialog. Being sealed, each family can be matched
 * exhaustively in a when expression.
 */
package com.telrotra.live.android.core.presentation.viewmodel.main

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class MainContract {
    sealed class Event : UIEvent {
        data class OnStreamFinishedPlaying(val playTime: Long) : Event()
        /**
         * errorMessage defaults to null, so a success can be reported with only the flag.
         */
        data class OnInAppReviewResponse(val isSuccessful: Boolean, val errorMessage: String? = null) : Event()
        object OnLogout: Event()
        object OnCheckMyClubNavigationIcon: Event()
        object OnUnavailableCountry : Event()
        data class OnTrackSwrveEvent(val event : String) : Event()
        /**
         * All three fields are nullable, so a handler must handle any of them being absent.
         */
        data class OnUserUpdate(val firstName : String?, val lastName: String?, val avatar: String?) : Event()
        data class OnConnectTV(val code: String?) : Event()
    }

    sealed class State : UIState {
        object Init: State()
        data class Config(val myClubNavigationIcon: Pair<Int, Int>) : State()
        object UnavailableCountry : State()
        data class ConfigTV(val isTelrotraLiveActive: Boolean) : State()
    }

    /**
     * Unlike State, every Action is a parameterless object, so actions carry no data.
     */
    sealed class Action : UIAction {
        object NavigateToSplashScreen : Action()
        object InternetAvailableAgain : Action()
        object RefreshSettings : Action()
        object ShowInAppReviewDialog : Action()
        object NavigateToConnectActivity : Action()
    }
}
