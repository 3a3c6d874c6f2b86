/*
 * Supplies Koin with a GetDevicesUseCase built on the DevicesRepository resolved from the calling
 * scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.devices.GetDevicesUseCase
import com.telrotra.live.android.core.domain.repository.DevicesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDevicesUseCaseFactory : Function2<Scope, ParametersHolder, GetDevicesUseCase> {
    /**
     * Shares its repository type with the delete-device factory, and whether both receive one
     * instance depends on how that repository is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetDevicesUseCase {
        return GetDevicesUseCase(scope.get<DevicesRepository>())
    }
}
