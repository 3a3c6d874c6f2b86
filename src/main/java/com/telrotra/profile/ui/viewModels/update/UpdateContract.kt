/*
 * Declares the MVI contract for updating a profile: a request carrying the new ProfileInfo and an
 * error-dialog dismissal come in, and a single UserUpdated action signals completion.
 */
package com.telrotra.profile.ui.viewModels.update

import com.telrotra.profile.data.models.entity.user.ProfileInfo
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState

class UpdateContract {

    sealed class Event : UIEvent {
        data class UpdateUser(val profileInfo: ProfileInfo) : Event()
        object OnErrorDialogDismiss : Event()
    }

    sealed class State : UIState {
        object Init : State()
    }

    sealed class Action : UIAction {
        object UserUpdated : Action()
    }
}
