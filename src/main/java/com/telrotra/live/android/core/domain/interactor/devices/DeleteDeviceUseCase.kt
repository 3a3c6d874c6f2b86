/*
 * Deletes one device through the repository and wraps a successful result in a DeleteDeviceSuccess
 * event, together with the caller's backToFeed flag. A Left ApiFailure is returned unchanged,
 * because map only transforms the Right side.
 */
package com.telrotra.live.android.core.domain.interactor.devices

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.DevicesEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.devices.DevicesParams
import com.telrotra.live.android.core.domain.repository.DevicesRepository

class DeleteDeviceUseCase(private val repo: DevicesRepository):
    UseCase<DevicesEvent.DeleteDeviceSuccess, DevicesParams.DeleteDevice>() {
    override suspend fun call(params: DevicesParams.DeleteDevice): Either<ApiFailure, DevicesEvent.DeleteDeviceSuccess> =
        repo.deleteDevice(params.id.orEmpty()).map {
            DevicesEvent.DeleteDeviceSuccess(it, params.backToFeed)
        }
}
