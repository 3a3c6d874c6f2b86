/*
 * Gives Koin a definition that builds a CategoryViewModel around the GetPostsUseCase resolved from
 * the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.news.GetPostsUseCase
import com.telrotra.live.android.core.presentation.viewmodel.news.CategoryViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CategoryViewModelDefinition: Function2<Scope, ParametersHolder, CategoryViewModel> {
    /**
     * Koin throws if GetPostsUseCase is unregistered, before the constructor runs.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): CategoryViewModel =
        CategoryViewModel(scope.get<GetPostsUseCase>())
}
