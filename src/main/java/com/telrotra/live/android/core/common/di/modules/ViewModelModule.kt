/*
 * Registers every screen ViewModel with Koin, one line per type, each through a definition value.
 * In the first sixteen registrations the definition is built by a constructor call at the point of
 * registration. In the remaining fourteen, an existing value is passed by name. Either way, Koin
 * keeps the definition and runs it only when a screen asks for that ViewModel.
 */
package com.telrotra.live.android.core.common.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each line registers one ViewModel type with Koin. Dependencies are resolved only when a screen
 * first requests that ViewModel, so a missing use-case definition fails at that point, not when
 * the module loads.
 */
val viewModelModule: Module = module {
    // The entries from here down to NewsViewModelDefinition create a fresh definition object as
    // the module is built.
    viewModel(definition = SplashViewModelDefinition())
    viewModel(definition = MainViewModelDefinition())
    viewModel(definition = ErrorDialogViewModelDefinition())
    viewModel(definition = NotInServiceViewModelDefinition())
    viewModel(definition = SignOutViewModelDefinition())
    viewModel(definition = SettingsViewModelDefinition())
    viewModel(definition = LanguageViewModelDefinition())
    viewModel(definition = ScheduleViewModelDefinition())
    viewModel(definition = LeaderboardViewModelDefinition())
    viewModel(definition = ExploreViewModelDefinition())
    viewModel(definition = ConnectViewModelDefinition())
    viewModel(definition = ConnectCodeViewModelDefinition())
    viewModel(definition = ConnectSuccessViewModelDefinition())
    viewModel(definition = DevicesViewModelDefinition())
    viewModel(definition = ManageDevicesViewModelDefinition())
    viewModel(definition = NewsViewModelDefinition())
    // From here to the end, each definition is referenced without a call, so its own instance is
    // used as it stands.
    viewModel(definition = ActiveSubViewModelDefinition)
    viewModel(definition = CategoryViewModelDefinition)
    viewModel(definition = FavoriteClubViewModelDefinition)
    viewModel(definition = FeedViewModelDefinition)
    viewModel(definition = LoginCodeViewModelDefinition)
    viewModel(definition = MyClubViewModelDefinition)
    viewModel(definition = PlayerViewModelDefinition)
    viewModel(definition = PostViewModelDefinition)
    viewModel(definition = ProductsViewModelDefinition)
    viewModel(definition = SerieBViewModelDefinition)
    viewModel(definition = SessionViewModelDefinition)
    viewModel(definition = SubscriptionViewModelDefinition)
    viewModel(definition = SubscriptionRequiredViewModelDefinition)
    viewModel(definition = TopStatsViewModelDefinition)
}
