package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.feed.GetFeedPollUseCase
import com.telrotra.live.android.core.domain.interactor.feed.GetFeedUseCase
import com.telrotra.live.android.core.domain.interactor.leaderboard.GetLeaderboardPollUseCase
import com.telrotra.live.android.core.domain.interactor.leaderboard.GetLeaderboardUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSchedulePollUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubScheduleUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSquadUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubsUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.SetFavoriteClubUseCase
import com.telrotra.live.android.core.domain.interactor.payment.ClaimPurchaseUseCase
import com.telrotra.live.android.core.domain.interactor.payment.FilterProductsUseCase
import com.telrotra.live.android.core.domain.interactor.payment.GetProductsUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserPollUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.domain.interactor.user.UpdateUserLanguageUseCase
import org.koin.dsl.module

/**
 * Every use case is a factory, so each injection gets a fresh instance and no state is shared
 * between consumers. Each get() is resolved by parameter type from other Koin modules at runtime,
 * so a missing binding only fails when that use case is first requested.
 */
val interactorModule = module {
    factory { GetUserUseCase(get(), get()) }
    factory { GetUserPollUseCase(get()) }
    factory { UpdateUserLanguageUseCase(get(), get()) }
    factory { GetProductsUseCase(get()) }
    // FilterProductsUseCase needs no injected dependencies.
    factory { FilterProductsUseCase() }
    factory { ClaimPurchaseUseCase(get()) }
    factory { GetFeedUseCase(get()) }
    factory { GetFeedPollUseCase(get()) }
    factory { GetClubsUseCase(get(), get()) }
    factory { SetFavoriteClubUseCase(get()) }
    factory { GetClubSquadUseCase(get()) }
    factory { GetClubScheduleUseCase(get(), get()) }
    factory { GetClubSchedulePollUseCase(get(), get()) }
    factory { GetLeaderboardUseCase(get()) }
    factory { GetLeaderboardPollUseCase(get()) }
}
