/*
 * Fetches the device list from the repository and takes no parameters. A successful result is
 * wrapped in a GetDevicesSuccess event, and a Left ApiFailure is returned as is, since map only
 * touches the Right value.
 */
package com.telrotra.live.android.core.domain.interactor.devices

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.DevicesEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.DevicesRepository

class GetDevicesUseCase(private val repo: DevicesRepository):
    UseCase<DevicesEvent.GetDevicesSuccess, NoParams>() {
    override suspend fun call(params: NoParams): Either<ApiFailure, DevicesEvent.GetDevicesSuccess> =
        repo.getDevices().map {
            DevicesEvent.GetDevicesSuccess(it)
        }
}
