/*
 * Koin definition that builds an ExploreViewModel, passing it the GetExploreUseCase resolved by
 * type from the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.explore.GetExploreUseCase
import com.telrotra.live.android.core.presentation.viewmodel.explore.ExploreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExploreViewModelDefinition : Function2<Scope, ParametersHolder, ExploreViewModel> {
  /**
   * Construction fails with Koin's missing-definition error if GetExploreUseCase is not
   * registered.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): ExploreViewModel = ExploreViewModel(
    scope.get<GetExploreUseCase>()
  )
}
