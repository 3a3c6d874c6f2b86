/*
 * Defines the event, state and action types for the active-subscription screen; only State has
 * cases.
 */
package com.telrotra.live.android.ui.presentation.subscription

import com.telrotra.live.android.domain.entity.user.User
import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIEvent
import com.telrotra.live.android.ui.presentation.base.UIState

object ActiveSubContract {
    sealed class Event : UIEvent
    sealed class State : UIState {
        object Init : State()
        /**
         * Carries the stored user whose subscription fields the fragment displays.
         */
        data class SubscriptionInfo(val user: User) : State()
    }
    sealed class Action : UIAction
}
