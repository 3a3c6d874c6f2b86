/*
 * Defines the MVI contract for the support screen: three click events come in, one fixed state
 * exists, and three actions go out carrying the data each destination needs.
 */
package com.telrotra.profile.ui.viewModels.support

import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState

class SupportContract {

    sealed class Event : UIEvent {
        object OnFaqClick : Event()
        object OnLiveChatClick : Event()
        object OnEmailClick : Event()
    }

    sealed class State : UIState {
        object Init : State()
    }

    sealed class Action : UIAction {
        data class NavigateToFaqScreen(val label: String) : Action()
        data class NavigateToChatScreen(val user: User?) : Action()
        data class SendEmailToSupport(val email: String?) : Action()
    }
}
