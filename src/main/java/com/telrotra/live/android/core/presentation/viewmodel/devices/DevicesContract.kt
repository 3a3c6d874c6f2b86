package com.telrotra.live.android.core.presentation.viewmodel.devices

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

/**
 * Declares the devices screen's contract. Event and Action have no subtypes, and Init is the only
 * State, so Init is the only state the view model can post.
 */
object DevicesContract {

    sealed class Event : UIEvent

    sealed class State : UIState {

        object Init : State()
    }

    sealed class Action : UIAction
}
