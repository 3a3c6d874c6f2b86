/*
 * Picks where the subscription flow goes and posts that as a navigation action. When created, it
 * reads the stored subscription flag and posts either the active-subscription action or the
 * products action. A not-logged-in UI event posts the splash action. State never leaves Init and
 * API events are ignored, so every result reaches the screen as a posted action.
 */
package com.telrotra.live.android.core.presentation.viewmodel.subscription

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import kotlinx.coroutines.launch

class SubscriptionViewModel :
    BaseViewModel<SubscriptionContract.Event, SubscriptionContract.State, SubscriptionContract.Action>() {

    init {
        // The routing decision is launched from init, so it runs once per view model instance
        // rather than on each UI event.
        ioScope.launch {
            postAction(
                if (preferenceHelper.hasSubscription)
                    SubscriptionContract.Action.NavigateToActiveSubscriptionScreen
                else
                    SubscriptionContract.Action.NavigateToProductsScreen
            )
        }
    }

    override fun createInitialState(): SubscriptionContract.State =
        SubscriptionContract.State.Init

    override fun handleUIEvent(event: SubscriptionContract.Event) {
        when (event) {
            is SubscriptionContract.Event.OnUserNotLoggedIn -> handleEvent(event)
        }
    }

    private fun handleEvent(event: SubscriptionContract.Event.OnUserNotLoggedIn) {
        postAction(SubscriptionContract.Action.NavigateToSplashScreen)
    }

    override fun handleApiEvent(event: ApiEvent) {

    }
}
