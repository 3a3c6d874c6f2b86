/*
 * Settings screen MVI types: an Init state holding a possibly null user, an Action hierarchy with
 * no subclasses, and one locale-setting event.
 */
package com.telrotra.profile.ui.viewModels.settings

import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState

class SettingsContract {
    sealed class State : UIState {
        data class Init(val user: User?) : State()
    }

    sealed class Action : UIAction

    sealed class Event : UIEvent {
        object SetZendeskLocale : Event()
    }
}
