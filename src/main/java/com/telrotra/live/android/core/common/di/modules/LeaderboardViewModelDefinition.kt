/*
 * Koin definition that assembles a LeaderboardViewModel from two use cases resolved by type in the
 * requesting scope: the leaderboard fetch and the leaderboard poll.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.leaderboard.GetLeaderboardPollUseCase
import com.telrotra.live.android.core.domain.interactor.leaderboard.GetLeaderboardUseCase
import com.telrotra.live.android.core.presentation.viewmodel.explore.leaderboard.LeaderboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LeaderboardViewModelDefinition : Function2<Scope, ParametersHolder, LeaderboardViewModel> {
  /**
   * Arguments are positional, so their order must match the constructor; either lookup throws if
   * its type is unregistered.
   */
  override fun invoke(scope: Scope, it: ParametersHolder): LeaderboardViewModel =
      LeaderboardViewModel(
          scope.get<GetLeaderboardUseCase>(),
          scope.get<GetLeaderboardPollUseCase>()
      )
}
