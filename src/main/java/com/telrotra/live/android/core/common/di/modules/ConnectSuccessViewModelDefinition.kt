/*
 * Koin definition that constructs a ConnectSuccessViewModel on each invocation; its constructor
 * takes no dependencies, so nothing is looked up in the scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConnectSuccessViewModelDefinition :
    Function2<Scope, ParametersHolder, ConnectSuccessViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConnectSuccessViewModel =
      ConnectSuccessViewModel()
}
