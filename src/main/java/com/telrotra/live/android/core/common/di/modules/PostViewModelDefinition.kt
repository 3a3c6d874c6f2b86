/*
 * Creates a PostViewModel for Koin with no constructor arguments, so building it needs no other
 * registration in the scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.presentation.viewmodel.news.PostViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PostViewModelDefinition: Function2<Scope, ParametersHolder, PostViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): PostViewModel =
        PostViewModel()
}
