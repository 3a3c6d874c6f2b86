/*
 * Builds the Koin module that supplies the domain use cases. Each factory value is a Koin
 * definition lambda, and its get() calls look up constructor dependencies from the container only
 * when Koin runs that definition. interactorModule passes the Module it is building to
 * InteractorModuleInit. Whatever InteractorModuleInit registers on that Module is what
 * interactorModule ends up holding.
 */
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
import org.koin.core.definition.Definition
import org.koin.dsl.module

// The use cases that have no factory object of their own, read by InteractorModuleInit; declared
// before interactorModule, whose block reads them as it is built.
internal val getUserUseCaseFactory: Definition<GetUserUseCase> = { GetUserUseCase(get(), get()) }
/**
 * Each get() is resolved by the parameter type the constructor expects. If the container has no
 * matching definition, the failure surfaces when this use case is requested, not when the value is
 * declared.
 */
internal val getUserPollUseCaseFactory: Definition<GetUserPollUseCase> = { GetUserPollUseCase(get()) }
internal val updateUserLanguageUseCaseFactory: Definition<UpdateUserLanguageUseCase> = { UpdateUserLanguageUseCase(get(), get()) }
internal val getProductsUseCaseFactory: Definition<GetProductsUseCase> = { GetProductsUseCase(get()) }
/**
 * FilterProductsUseCase takes no constructor arguments, so this definition depends on nothing else
 * being registered.
 */
internal val filterProductsUseCaseFactory: Definition<FilterProductsUseCase> = { FilterProductsUseCase() }
internal val claimPurchaseUseCaseFactory: Definition<ClaimPurchaseUseCase> = { ClaimPurchaseUseCase(get()) }
internal val getFeedUseCaseFactory: Definition<GetFeedUseCase> = { GetFeedUseCase(get()) }
internal val getFeedPollUseCaseFactory: Definition<GetFeedPollUseCase> = { GetFeedPollUseCase(get()) }
internal val getClubsUseCaseFactory: Definition<GetClubsUseCase> = { GetClubsUseCase(get(), get()) }
internal val setFavoriteClubUseCaseFactory: Definition<SetFavoriteClubUseCase> = { SetFavoriteClubUseCase(get()) }
internal val getClubSquadUseCaseFactory: Definition<GetClubSquadUseCase> = { GetClubSquadUseCase(get()) }
/**
 * The two get() calls are separate lookups, each matched to its own constructor parameter type, so
 * both dependency types must be bound somewhere in the loaded modules.
 */
internal val getClubScheduleUseCaseFactory: Definition<GetClubScheduleUseCase> = { GetClubScheduleUseCase(get(), get()) }
internal val getClubSchedulePollUseCaseFactory: Definition<GetClubSchedulePollUseCase> = { GetClubSchedulePollUseCase(get(), get()) }
internal val getLeaderboardUseCaseFactory: Definition<GetLeaderboardUseCase> = { GetLeaderboardUseCase(get()) }
internal val getLeaderboardPollUseCaseFactory: Definition<GetLeaderboardPollUseCase> = { GetLeaderboardPollUseCase(get()) }

/**
 * module { } runs its block once, when interactorModule is first initialised, with this bound to
 * the new Module.
 */
val interactorModule = module {
    // The call is the block's only statement.
    InteractorModuleInit(this)
}
