/*
 * Declares the About screen's states, Init and a nullable app version; Event and Action have no
 * subtypes.
 */
package com.telrotra.profile.ui.viewModels.about

import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState

class AboutContract {
    sealed class State : UIState {
        object Init : State()
        data class ShowAppVersion(val version: String?) : State()
    }

    sealed class Event : UIEvent
    sealed class Action : UIAction
}
