/*
 * Wires a FeedViewModel for Koin from three use cases and a StreamHelper, all resolved in the
 * requesting scope.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.common.helpers.stream.StreamHelper
import com.telrotra.live.android.core.domain.interactor.feed.GetFeedPollUseCase
import com.telrotra.live.android.core.domain.interactor.feed.GetFeedUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.presentation.viewmodel.main.FeedViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FeedViewModelDefinition: Function2<Scope, ParametersHolder, FeedViewModel> {
    /**
     * Each scope.get resolves by type alone, so every dependency needs its own registration, and a
     * missing one makes Koin throw before construction.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): FeedViewModel =
        FeedViewModel(scope.get<GetUserUseCase>(), scope.get<GetFeedUseCase>(), scope.get<GetFeedPollUseCase>(), scope.get<StreamHelper>())
}
