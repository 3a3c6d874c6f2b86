/*
 * Defines the settings screen contract. The state is Init until a user is known and UserLoaded
 * once one is. RefreshSettings re-reads the cached user, and Action has no subtypes.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import com.telrotra.live.android.core.domain.entity.user.User
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class SettingsContract {

    sealed class State : UIState {
        object Init : State()
        data class UserLoaded(val user: User) : State()
    }

    sealed class Event : UIEvent {
        object RefreshSettings : Event()
    }

    sealed class Action : UIAction {}
}
