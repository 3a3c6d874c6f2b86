/*
 * Declares the Koin module that builds each profile screen's ViewModel, resolving constructor
 * arguments from other Koin definitions.
 */
package com.telrotra.profile.common.di.modules

import com.telrotra.profile.ui.viewModels.about.AboutViewModel
import com.telrotra.profile.ui.viewModels.account.AccountViewModel
import com.telrotra.profile.ui.viewModels.language.LanguageViewModel
import com.telrotra.profile.ui.viewModels.settings.SettingsViewModel
import com.telrotra.profile.ui.viewModels.settingslist.SettingsListViewModel
import com.telrotra.profile.ui.viewModels.support.SupportViewModel
import com.telrotra.profile.ui.viewModels.update.UpdateViewModel
import com.telrotra.profile.ui.viewModels.webView.WebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each get() is resolved by the parameter's type when the ViewModel is first requested. A type
    // missing from the loaded modules therefore fails when that screen asks for it.
    viewModel { SettingsViewModel(get()) }
    viewModel { SettingsListViewModel(get()) }
    viewModel { AccountViewModel(get(), get()) }
    viewModel { LanguageViewModel(get(), get(), get()) }
    viewModel { SupportViewModel(get()) }
    viewModel { AboutViewModel(get()) }
    viewModel { UpdateViewModel(get()) }
    viewModel { WebViewModel() }
}
