/*
 * Drives the connect-code screen. Camera permission events map straight to the Camera or NoCamera
 * state. A submitted code starts the connect use case instead. That use case's result comes back
 * through handleApiEvent, where only a TV connect success is acted on, moving the screen to
 * ConnectTVSuccess.
 */
package com.telrotra.live.android.core.presentation.viewmodel.connect

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.TVEvent
import com.telrotra.live.android.core.domain.interactor.tv.ConnectTVUseCase
import com.telrotra.live.android.core.domain.params.tv.TVParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectCodeContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectCodeContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectCodeContract.State

class ConnectCodeViewModel(
    private val connectTVUseCase: ConnectTVUseCase
) : BaseViewModel<Event, State, Action>() {

    /**
     * The screen stays in Init until a permission event or a connect success posts a new state.
     */
    override fun createInitialState(): State = State.Init

    override fun handleUIEvent(event: Event) {
        when (event) {
            is Event.OnCodeSubmit -> handleEvent(event)
            is Event.OnCameraPermissionGranted -> handleEvent(event)
            is Event.OnCameraPermissionDenied -> handleEvent(event)
        }
    }

    // ===== Handle Events ===== //

    private fun handleEvent(event: Event.OnCodeSubmit) {
        executeConnectTVUseCase(event.code)
    }

    private fun handleEvent(event: Event.OnCameraPermissionGranted) {
        postState(State.Camera)
    }

    private fun handleEvent(event: Event.OnCameraPermissionDenied) {
        postState(State.NoCamera)
    }

    /**
     * Any ApiEvent other than TVEvent.ConnectTVSuccess matches no branch and is ignored here.
     */
    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is TVEvent.ConnectTVSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: TVEvent.ConnectTVSuccess) {
        postState(State.ConnectTVSuccess)
    }

    // ===== Use Cases ===== //

    private fun executeConnectTVUseCase(code: String?) {
        // A null code is wrapped as it is; no check is made before the use case runs.
        execute(connectTVUseCase, TVParams.ConnectTV(code))
    }
}
