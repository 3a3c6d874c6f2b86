/*
 * Suspending device operations returning Either, with ApiFailure on the left; deleteDevice also
 * yields a device list, not Unit.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.devices.Device

interface DevicesRepository {

    suspend fun getDevices(): Either<ApiFailure, List<Device>>
    suspend fun deleteDevice(id: String): Either<ApiFailure, List<Device>>
}
