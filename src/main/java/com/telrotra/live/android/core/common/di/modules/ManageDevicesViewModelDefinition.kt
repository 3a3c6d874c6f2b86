/*
 * Koin definition that builds a ManageDevicesViewModel from the use cases for listing devices and
 * deleting a device, both resolved from the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.devices.DeleteDeviceUseCase
import com.telrotra.live.android.core.domain.interactor.devices.GetDevicesUseCase
import com.telrotra.live.android.core.presentation.viewmodel.devices.ManageDevicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ManageDevicesViewModelDefinition :
    Function2<Scope, ParametersHolder, ManageDevicesViewModel> {
  /**
   * The list use case goes first and the delete use case second, matching the constructor; either
   * lookup throws if unregistered.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): ManageDevicesViewModel =
      ManageDevicesViewModel(
          scope.get<GetDevicesUseCase>(),
          scope.get<DeleteDeviceUseCase>()
      )
}
