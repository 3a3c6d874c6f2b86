/*
 * Groups the subscription screen's MVI types: one UI event reporting the shown fragment, two
 * navigation actions and three states naming which child screen is visible.
 */
package com.telrotra.live.android.ui.presentation.subscription

import com.telrotra.live.android.ui.presentation.base.UIAction
import com.telrotra.live.android.ui.presentation.base.UIEvent
import com.telrotra.live.android.ui.presentation.base.UIState

/**
 * The private constructor leaves this class as a namespace only.
 */
abstract class SubscriptionContract private constructor() {

    sealed class Event : UIEvent {
        data class OnFragmentChange(val fragmentTag: String?) : Event()
    }

    sealed class Action : UIAction {
        object NavigateToActiveSubscriptionScreen : Action()
        object NavigateToProductsScreen : Action()
    }

    sealed class State : UIState {
        object Init : State()
        object Products : State()
        object ActiveSubscription : State()
    }
}
