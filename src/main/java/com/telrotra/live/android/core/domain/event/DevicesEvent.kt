/*
 * Sealed device ApiEvents: both cases carry a device list, and deletion adds a backToFeed flag.
 */
package com.telrotra.live.android.core.domain.event

import com.telrotra.live.android.core.domain.entity.devices.Device

sealed class DevicesEvent : ApiEvent{
    data class GetDevicesSuccess(val devices: List<Device>):DevicesEvent()
    data class DeleteDeviceSuccess(val devices: List<Device>, val backToFeed:Boolean):DevicesEvent()
}
