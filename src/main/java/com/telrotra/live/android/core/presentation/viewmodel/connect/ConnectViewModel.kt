package com.telrotra.live.android.core.presentation.viewmodel.connect

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectContract.State

/**
 * Keeps the connect screen in its Init state. Both handlers are empty, so neither UI events nor
 * API events do anything here, and no code in this class changes the state.
 */
class ConnectViewModel : BaseViewModel<Event, State, Action>() {

    override fun createInitialState(): State = State.Init

    override fun handleApiEvent(event: ApiEvent) {
    }

    /**
     * Event is a sealed class with no subtypes, so no instance can be passed in.
     */
    override fun handleUIEvent(event: Event) {
    }
}
