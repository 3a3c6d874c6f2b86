/*
 * Koin definition that returns a freshly constructed ConnectViewModel on each invocation; it has
 * no dependencies, so the scope is not queried.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.connect.ConnectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConnectViewModelDefinition : Function2<Scope, ParametersHolder, ConnectViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConnectViewModel = ConnectViewModel()
}
