/*
 * Koin definition that returns a new DevicesViewModel on every call; the constructor takes no
 * arguments, so nothing is resolved.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.devices.DevicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DevicesViewModelDefinition : Function2<Scope, ParametersHolder, DevicesViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): DevicesViewModel = DevicesViewModel()
}
