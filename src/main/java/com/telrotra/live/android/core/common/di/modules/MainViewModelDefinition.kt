/*
 * Koin definition that wires a MainViewModel from the user, config and TV-connection use cases
 * plus the billing helper, all resolved by type from the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.common.helpers.payment.BillingClientHelper
import com.telrotra.live.android.core.domain.interactor.feed.GetConfigUseCase
import com.telrotra.live.android.core.domain.interactor.tv.ConnectTVUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.presentation.viewmodel.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
  /**
   * Argument order follows the constructor; a missing definition for any of the four aborts
   * construction before the view model exists.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): MainViewModel = MainViewModel(
    scope.get<GetUserUseCase>(),
    scope.get<GetConfigUseCase>(),
    scope.get<ConnectTVUseCase>(),
    scope.get<BillingClientHelper>()
  )
}
