/*
 * Koin definition that constructs a NotInServiceViewModel on each invocation; it needs no
 * dependencies, so the scope is never queried.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.main.NotInServiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotInServiceViewModelDefinition : Function2<Scope, ParametersHolder, NotInServiceViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): NotInServiceViewModel =
      NotInServiceViewModel()
}
