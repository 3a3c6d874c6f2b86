/*
 * Koin definition that constructs an ErrorDialogViewModel on each invocation; it takes no
 * dependencies, so no scope lookup is made.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.tv.ErrorDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ErrorDialogViewModelDefinition : Function2<Scope, ParametersHolder, ErrorDialogViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): ErrorDialogViewModel =
      ErrorDialogViewModel()
}
