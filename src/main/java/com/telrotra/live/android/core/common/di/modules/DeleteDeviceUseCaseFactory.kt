/*
 * Supplies Koin with a DeleteDeviceUseCase wired to the DevicesRepository resolved from the
 * calling scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.devices.DeleteDeviceUseCase
import com.telrotra.live.android.core.domain.repository.DevicesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteDeviceUseCaseFactory : Function2<Scope, ParametersHolder, DeleteDeviceUseCase> {
    /**
     * The params holder is never read, so any arguments passed at injection time have no effect
     * here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DeleteDeviceUseCase {
        return DeleteDeviceUseCase(scope.get<DevicesRepository>())
    }
}
