/*
 * Registers the app's domain use cases with a Koin module so other code can inject them. The
 * object acts as a function from Module to Unit, and calling it with a module adds thirty-four
 * factory definitions, each binding one use case type to a named definition value. Nothing is
 * built or cached here, and the order of the registrations carries no meaning because Koin
 * constructs each instance only when it is requested.
 */
package com.telrotra.live.android.core.common.di.modules

import com.telrotra.live.android.core.domain.interactor.devices.DeleteDeviceUseCase
import com.telrotra.live.android.core.domain.interactor.devices.GetDevicesUseCase
import com.telrotra.live.android.core.domain.interactor.explore.GetExploreUseCase
import com.telrotra.live.android.core.domain.interactor.explore.GetLeagueUseCase
import com.telrotra.live.android.core.domain.interactor.explore.GetSerieBUseCase
import com.telrotra.live.android.core.domain.interactor.explore.GetTopStatsUseCase
import com.telrotra.live.android.core.domain.interactor.feed.GetConfigUseCase
import com.telrotra.live.android.core.domain.interactor.feed.GetFeedPollUseCase
import com.telrotra.live.android.core.domain.interactor.feed.GetFeedUseCase
import com.telrotra.live.android.core.domain.interactor.leaderboard.GetLeaderboardPollUseCase
import com.telrotra.live.android.core.domain.interactor.leaderboard.GetLeaderboardUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSchedulePollUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubScheduleUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSessionPollUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSessionUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubSquadUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubsUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.SetFavoriteClubUseCase
import com.telrotra.live.android.core.domain.interactor.news.GetNewsUseCase
import com.telrotra.live.android.core.domain.interactor.news.GetPostsUseCase
import com.telrotra.live.android.core.domain.interactor.payment.ClaimPurchaseUseCase
import com.telrotra.live.android.core.domain.interactor.payment.FilterProductsUseCase
import com.telrotra.live.android.core.domain.interactor.payment.GetProductsUseCase
import com.telrotra.live.android.core.domain.interactor.player.GetStreamPollUseCase
import com.telrotra.live.android.core.domain.interactor.player.WatchStreamUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.GetCurrentSchedulePollUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.GetScheduleUseCase
import com.telrotra.live.android.core.domain.interactor.schedule.SaveReminderUseCase
import com.telrotra.live.android.core.domain.interactor.tv.ConnectTVUseCase
import com.telrotra.live.android.core.domain.interactor.tv.TVCodeStatusPollUseCase
import com.telrotra.live.android.core.domain.interactor.tv.TVCodeUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserPollUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.domain.interactor.user.UpdateUserLanguageUseCase

import org.koin.core.module.Module

/**
 * Implementing Function1<Module, Unit> lets the object be called as InteractorModuleInit(module),
 * or passed wherever a (Module) -> Unit or Module.() -> Unit value is expected, such as a module
 * builder. Calling it a second time on the same module repeats every registration.
 */
internal object InteractorModuleInit : Function1<Module, Unit> {
	// Every use case is registered as a factory in the root scope, so each injection gets a new instance.
	override fun invoke(module: Module) {
		// The explicit type argument is the key Koin resolves by, so the definition must produce a
		// GetFeedUseCase. A lookup of any other type, including a supertype or interface it
		// implements, will not find this entry, because no extra binding is declared.
		module.factory<GetFeedUseCase>(definition = getFeedUseCaseFactory)

		// Poll and non-poll variants are separate bindings. Because both are factories, two
		// callers that inject GetFeedPollUseCase receive distinct objects and share no state
		// through this module.
		module.factory<GetFeedPollUseCase>(definition = getFeedPollUseCaseFactory)

		module.factory<GetConfigUseCase>(definition = GetConfigUseCaseFactory)

		module.factory<GetExploreUseCase>(definition = GetExploreUseCaseFactory)

		module.factory<GetLeagueUseCase>(definition = GetLeagueUseCaseFactory)

		module.factory<GetSerieBUseCase>(definition = GetSerieBUseCaseFactory)

		module.factory<GetTopStatsUseCase>(definition = GetTopStatsFactory)

		// The dependencies of each use case are not checked at this point. A missing dependency
		// surfaces only when Koin first builds the use case, as an exception at get or inject
		// time.
		module.factory<WatchStreamUseCase>(definition = WatchStreamFactory)

		module.factory<GetStreamPollUseCase>(definition = GetStreamPollFactory)

		module.factory<GetUserUseCase>(definition = getUserUseCaseFactory)

		module.factory<GetUserPollUseCase>(definition = getUserPollUseCaseFactory)

		module.factory<UpdateUserLanguageUseCase>(definition = updateUserLanguageUseCaseFactory)

		module.factory<GetProductsUseCase>(definition = getProductsUseCaseFactory)

		module.factory<FilterProductsUseCase>(definition = filterProductsUseCaseFactory)

		module.factory<ClaimPurchaseUseCase>(definition = claimPurchaseUseCaseFactory)

		module.factory<GetLeaderboardUseCase>(definition = getLeaderboardUseCaseFactory)

		module.factory<GetLeaderboardPollUseCase>(definition = getLeaderboardPollUseCaseFactory)

		module.factory<GetClubsUseCase>(definition = getClubsUseCaseFactory)

		module.factory<SetFavoriteClubUseCase>(definition = setFavoriteClubUseCaseFactory)

		module.factory<GetClubSquadUseCase>(definition = getClubSquadUseCaseFactory)

		module.factory<GetClubScheduleUseCase>(definition = getClubScheduleUseCaseFactory)

		module.factory<GetClubSchedulePollUseCase>(definition = getClubSchedulePollUseCaseFactory)

		module.factory<GetClubSessionUseCase>(definition = GetClubSessionUseCaseFactory)

		module.factory<GetClubSessionPollUseCase>(definition = GetClubSessionPollUseCaseFactory)

		module.factory<GetScheduleUseCase>(definition = GetScheduleUseCaseFactory)

		module.factory<GetCurrentSchedulePollUseCase>(definition = GetCurrentSchedulePollUseCaseFactory)

		module.factory<SaveReminderUseCase>(definition = SaveReminderUseCaseFactory)

		module.factory<ConnectTVUseCase>(definition = ConnectTVUseCaseFactory)

		module.factory<TVCodeUseCase>(definition = TVCodeUseCaseFactory)

		module.factory<TVCodeStatusPollUseCase>(definition = TVCodeStatusPollUseCaseFactory)

		module.factory<GetDevicesUseCase>(definition = GetDevicesUseCaseFactory)

		module.factory<DeleteDeviceUseCase>(definition = DeleteDeviceUseCaseFactory)

		module.factory<GetNewsUseCase>(definition = GetNewsUseCaseFactory)

		// A new use case needs one more factory line here with its own type argument. Leaving the
		// line out makes injection of that type fail at runtime, not at compile time.
		module.factory<GetPostsUseCase>(definition = GetPostsUseCaseFactory)
	}
}
