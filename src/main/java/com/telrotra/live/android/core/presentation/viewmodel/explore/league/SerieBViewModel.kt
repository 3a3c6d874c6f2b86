/*
 * Drives the league tab screen. It starts in tab 0 and answers each tab selection by posting a new
 * Tab state with the chosen index. It does nothing with API events.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.league

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class SerieBViewModel :
    BaseViewModel<
        SerieBContract.Event,
        SerieBContract.State,
        SerieBContract.Action
    >() {

    override fun createInitialState(): SerieBContract.State {
        return SerieBContract.State.Tab()
    }

    override fun handleUIEvent(event: SerieBContract.Event) {
        when (event) {
            is SerieBContract.Event.OnTabSelect -> handleEvent(event)
        }
    }

    private fun handleEvent(event: SerieBContract.Event.OnTabSelect) {
        // Builds a fresh Tab rather than copying the current one, because the index is the state's
        // only field.
        postState(SerieBContract.State.Tab(event.index))
    }

    override fun handleApiEvent(event: ApiEvent) {
    }
}
