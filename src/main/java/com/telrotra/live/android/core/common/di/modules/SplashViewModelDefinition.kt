/*
 * Koin definition that constructs a SplashViewModel on each invocation; it has no dependencies, so
 * no scope lookup happens.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): SplashViewModel =
      SplashViewModel()
}
