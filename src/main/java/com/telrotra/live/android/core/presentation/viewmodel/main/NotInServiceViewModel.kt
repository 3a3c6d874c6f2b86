/*
 * Backs the not-in-service screen: its state stays Init and API events are ignored. A back press
 * clears stored preferences and posts navigation to login.
 */
package com.telrotra.live.android.core.presentation.viewmodel.main

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class NotInServiceViewModel :
    BaseViewModel<NotInServiceContract.Event,
            NotInServiceContract.State,
            NotInServiceContract.Action>() {

    override fun createInitialState(): NotInServiceContract.State {
        return NotInServiceContract.State.Init
    }

    override fun handleUIEvent(event: NotInServiceContract.Event) {
        when (event) {
            is NotInServiceContract.Event.OnBackPressed -> handleEvent(event)
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
    }

    private fun handleEvent(event: NotInServiceContract.Event.OnBackPressed) {
        // Preferences are cleared before the action is posted, so login starts without stored user
        // data.
        preferenceHelper.clear()
        postAction(NotInServiceContract.Action.NavigateToLoginActivity)
    }
}
