/*
 * Koin definition that builds a LanguageViewModel around the UpdateUserLanguageUseCase resolved
 * from the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.user.UpdateUserLanguageUseCase
import com.telrotra.live.android.core.presentation.viewmodel.tv.LanguageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanguageViewModelDefinition : Function2<Scope, ParametersHolder, LanguageViewModel> {
  /**
   * If UpdateUserLanguageUseCase has no definition, the lookup throws and no view model is
   * created.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): LanguageViewModel = LanguageViewModel(
    scope.get<UpdateUserLanguageUseCase>()
  )
}
