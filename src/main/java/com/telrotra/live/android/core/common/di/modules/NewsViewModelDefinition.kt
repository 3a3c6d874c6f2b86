/*
 * Koin definition that builds a NewsViewModel, handing it the GetNewsUseCase resolved by type from
 * the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.news.GetNewsUseCase
import com.telrotra.live.android.core.presentation.viewmodel.news.NewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NewsViewModelDefinition : Function2<Scope, ParametersHolder, NewsViewModel> {
  /**
   * Throws Koin's missing-definition error if GetNewsUseCase is not registered.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): NewsViewModel = NewsViewModel(
    scope.get<GetNewsUseCase>()
  )
}
