/*
 * Koin definition that returns a new SignOutViewModel on each call; its constructor takes no
 * dependencies, so nothing is resolved.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.tv.SignOutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SignOutViewModelDefinition : Function2<Scope, ParametersHolder, SignOutViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): SignOutViewModel = SignOutViewModel()
}
