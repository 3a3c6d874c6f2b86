package com.telrotra.live.android.core.presentation.viewmodel.devices

import com.telrotra.live.android.core.domain.entity.devices.Device
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

/**
 * Defines the manage-devices contract. A delete request comes in, and the device list goes out as
 * ShowDevices. GoBackToFeed is a one-off action, sent when a delete asked to return to the feed.
 */
object ManageDevicesContract {

    sealed class Event : UIEvent {

        /**
         * The backToFeed flag goes through the delete use case and is read back from its success
         * event.
         */
        data class OnDeleteDevice(val id: String?, val backToFeed: Boolean) : Event()
    }

    sealed class State : UIState {

        object Init : State()
        data class ShowDevices(val devices: List<Device>) : State()
    }

    sealed class Action : UIAction {

        object GoBackToFeed : Action()
    }
}
