/*
 * Declares the UI contract for the subscription screen: one event for a user who is not logged in,
 * a single Init state, and three navigation actions to the splash, products or active subscription
 * screen.
 */
package com.telrotra.live.android.core.presentation.viewmodel.subscription

import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

sealed class SubscriptionContract {
    sealed class Event: UIEvent {
        object OnUserNotLoggedIn: Event()
    }

    sealed class State: UIState {
        object Init: State()
    }

    sealed class Action: UIAction {
        object NavigateToSplashScreen: Action()
        object NavigateToProductsScreen: Action()
        object NavigateToActiveSubscriptionScreen: Action()
    }
}
