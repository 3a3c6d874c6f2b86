/*
 * Settings list MVI contract. Events ask to load the user, open the policy or terms page, or log
 * out.
 */
package com.telrotra.profile.ui.viewModels.settingslist

import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState

class SettingsListContract {
    sealed class State : UIState {
        data class ShowUserInfo(val user: User?) : State()
        object Init : State()
    }

    /**
     * ShowWebLink carries the page address to open, and LogOutUser carries nothing.
     */
    sealed class Action : UIAction {
        data class ShowWebLink(val url: String) : Action()
        object LogOutUser : Action()
    }

    sealed class Event : UIEvent {
        object GetUserInfo : Event()
        object OnPolicyClick : Event()
        object OnTermsClick : Event()
        object ClearUserDataAndLogout : Event()
    }
}
