/*
 * Loads the saved user once, when created, and publishes it as the screen state; UI and API events
 * are ignored.
 */
package com.telrotra.live.android.ui.presentation.subscription

import com.telrotra.live.android.domain.event.ApiEvent
import com.telrotra.live.android.ui.presentation.base.BaseMVIViewModel
import com.telrotra.live.android.ui.presentation.subscription.ActiveSubContract.Action
import com.telrotra.live.android.ui.presentation.subscription.ActiveSubContract.Event
import com.telrotra.live.android.ui.presentation.subscription.ActiveSubContract.State
import kotlinx.coroutines.launch

class ActiveSubViewModel : BaseMVIViewModel<Event, State, Action>() {
    init {
        // Runs once per view model instance, during construction, before any event could arrive.
        ioScope.launch {
            val user = preferenceHelper.user

            // With no saved user, no state is posted, so the fragment keeps its initial Init
            // state.
            if (user != null) {
                postState(
                    State.SubscriptionInfo(user)
                )
            }
        }
    }

    override fun createInitialState(): State = State.Init

    override fun handleUIEvent(event: Event) {}
    override fun handleApiEvent(event: ApiEvent) {}
}
