/*
 * Builds a FavoriteClubViewModel for Koin from GetClubsUseCase, SetFavoriteClubUseCase and
 * GetUserUseCase, each looked up by type in the requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.myclub.GetClubsUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.SetFavoriteClubUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.presentation.viewmodel.myclub.FavoriteClubViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavoriteClubViewModelDefinition: Function2<Scope, ParametersHolder, FavoriteClubViewModel> {
    /**
     * Lookups run left to right, so a missing GetClubsUseCase throws before the other two are
     * requested and no view model is created.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): FavoriteClubViewModel =
        FavoriteClubViewModel(scope.get<GetClubsUseCase>(), scope.get<SetFavoriteClubUseCase>(), scope.get<GetUserUseCase>())
}
