/*
 * Koin definition that builds a ConnectCodeViewModel from the ConnectTVUseCase resolved by type in
 * the scope that asks for the view model.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.tv.ConnectTVUseCase
import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectCodeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConnectCodeViewModelDefinition : Function2<Scope, ParametersHolder, ConnectCodeViewModel> {
  /**
   * The lookup throws Koin's missing-definition error if no ConnectTVUseCase is visible from this
   * scope.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): ConnectCodeViewModel =
      ConnectCodeViewModel(scope.get<ConnectTVUseCase>())
}
