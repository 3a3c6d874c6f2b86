/*
 * Declares the messages of the main screen's one-way flow. Events come in from the UI, Init is the
 * screen's only state, and actions go out to navigate to the profile or splash screen or to
 * refresh the feed.
 */
package com.telrotra.live.android.ui.presentation.main

import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIEvent
import com.telrotra.live.android.ui.presentation.base.UIState
import com.telrotra.profile.sdk.AppData
import com.telrotra.profile.sdk.UserData

class MainContract {

    sealed class Event : UIEvent {
        object OnProfileClick : Event()
        object OnSignOutClick : Event()
        data class OnUserUpdate(val userData: UserData) : Event()
    }

    sealed class State : UIState {
        object Init : State()
    }

    sealed class Action : UIAction {
        data class NavigateToProfileScreen(val data: Pair<AppData, UserData>) : Action()
        object NavigateToSplashScreen : Action()
        object RefreshFeed : Action()
    }
}
