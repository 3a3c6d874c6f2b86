/*
 * Manages the device list screen. Loading starts as soon as the view model is built. Each load or
 * delete result arrives through handleApiEvent and replaces the shown list with the one that event
 * carries. A delete passes the id and the backToFeed flag into the use case, and the flag returns
 * on the success event to decide whether GoBackToFeed is also sent.
 */
package com.telrotra.live.android.core.presentation.viewmodel.devices

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.DevicesEvent
import com.telrotra.live.android.core.domain.interactor.devices.DeleteDeviceUseCase
import com.telrotra.live.android.core.domain.interactor.devices.GetDevicesUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.devices.DevicesParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.devices.ManageDevicesContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.devices.ManageDevicesContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.devices.ManageDevicesContract.State

class ManageDevicesViewModel(
    private val getDevicesUseCase: GetDevicesUseCase,
    private val deleteDeviceUseCase: DeleteDeviceUseCase
) : BaseViewModel<Event, State, Action>() {

    init {
        // This runs at construction, after the base class has initialised, so the fetch starts
        // before the screen can send any event.
        executeGetDevicesUseCase()
    }

    override fun createInitialState(): State = State.Init

    override fun handleUIEvent(event: Event) {
        when (event) {
            is Event.OnDeleteDevice -> handleEvent(event)
        }
    }

    // ===== Handle Events ===== //

    private fun handleEvent(event: Event.OnDeleteDevice) {
        executeDeleteDeviceUseCase(event.id, event.backToFeed)
    }

    override fun handleApiEvent(event: ApiEvent) {
        // ApiEvent types other than these two match no branch and are ignored.
        when (event) {
            is DevicesEvent.GetDevicesSuccess -> handleEvent(event)
            is DevicesEvent.DeleteDeviceSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: DevicesEvent.GetDevicesSuccess) {
        postState(State.ShowDevices(event.devices))
    }

    private fun handleEvent(event: DevicesEvent.DeleteDeviceSuccess) {
        // The state is posted before the action. When backToFeed is false, only the list is
        // refreshed.
        postState(State.ShowDevices(event.devices))
        if (event.backToFeed) {
            postAction(Action.GoBackToFeed)
        }
    }

    // ===== Use Cases ===== //

    private fun executeGetDevicesUseCase() {
        execute(getDevicesUseCase, NoParams())
    }

    private fun executeDeleteDeviceUseCase(id: String?, backToFeed: Boolean) {
        // The id may be null; it is passed on without a check.
        execute(deleteDeviceUseCase, DevicesParams.DeleteDevice(id, backToFeed))
    }
}
