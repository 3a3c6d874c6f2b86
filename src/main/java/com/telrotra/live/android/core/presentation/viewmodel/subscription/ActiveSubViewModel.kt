/*
 * Shows the stored user's subscription details. On creation it reads the user from preferences on
 * the IO scope and posts SubscriptionInfo. If no user is stored, the state stays Init. UI and API
 * events are ignored.
 */
package com.telrotra.live.android.core.presentation.viewmodel.subscription

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import kotlinx.coroutines.launch

class ActiveSubViewModel : BaseViewModel<ActiveSubContract.Event, ActiveSubContract.State, ActiveSubContract.Action>() {

    init {
        ioScope.launch {
            preferenceHelper.user?.let {
                postState(ActiveSubContract.State.SubscriptionInfo(it))
            }
        }

    }

    override fun createInitialState(): ActiveSubContract.State = ActiveSubContract.State.Init

    override fun handleApiEvent(event: ApiEvent) {
    }

    override fun handleUIEvent(event: ActiveSubContract.Event) {
    }
}
