/*
 * Koin definition that builds a SettingsViewModel from the GetUserUseCase resolved in the
 * requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.presentation.viewmodel.tv.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
  /**
   * The lookup throws Koin's missing-definition error if GetUserUseCase is not registered.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): SettingsViewModel = SettingsViewModel(
    scope.get<GetUserUseCase>()
  )
}
