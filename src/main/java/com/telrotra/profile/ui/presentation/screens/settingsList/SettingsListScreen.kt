/*
 * Shows the settings list screen. It draws the option rows from the view model's state and sends
 * each tapped option to a nav route, a view-model event or a host activity callback. A one-time
 * effect requests user info and then collects one-shot actions that open a web link or log the
 * user out.
 */
package com.telrotra.profile.ui.presentation.screens.settingsList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

import com.telrotra.profile.common.helpers.navigation.NavigationHelper
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.ui.presentation.SettingsActivityCallback
import com.telrotra.profile.ui.viewModels.settingslist.SettingsListContract
import com.telrotra.profile.ui.viewModels.settingslist.SettingsListViewModel

import org.koin.androidx.compose.getViewModel

@Composable
fun SettingsListScreen(
    navController: NavController,
    activityCallback: SettingsActivityCallback,
) {
    val viewModel = getViewModel<SettingsListViewModel>()
    val context = LocalContext.current
    // Collecting as Compose State makes the list recompose whenever uiState emits a new value.
    val state = viewModel.uiState.collectAsState()
    SettingsListScreenContent(state.value) { settingsOption ->
        when (settingsOption) {
            // launchSingleTop avoids pushing a second copy of the destination when it is already
            // on top, for example after a double tap.
            SettingsOption.ACCOUNT -> navController.navigate("account") { launchSingleTop = true }
            SettingsOption.ABOUT_APP -> navController.navigate("about") { launchSingleTop = true }
            SettingsOption.LANGUAGE -> navController.navigate("language") { launchSingleTop = true }
            SettingsOption.SUPPORT -> navController.navigate("support") { launchSingleTop = true }
            // Legal links are not opened here; the view model answers with a ShowWebLink action,
            // which the effect below handles.
            SettingsOption.PRIVACY_POLICY -> viewModel.postEvent(SettingsListContract.Event.OnPolicyClick)
            SettingsOption.TERMS_OF_SERVICE -> viewModel.postEvent(SettingsListContract.Event.OnTermsClick)
            SettingsOption.SIGN_OUT -> viewModel.postEvent(SettingsListContract.Event.ClearUserDataAndLogout)
            SettingsOption.SUBSCRIPTION -> activityCallback.onSubscriptionClick()
            SettingsOption.DEVICES -> activityCallback.onDevices()
            SettingsOption.CONNECT_TV -> activityCallback.onConnectTV()
            else -> {}
        }
    }
    // This check runs during composition, so it runs again on every recomposition while the SDK
    // reports a deeplink.
    if (ProfileSDK.isDeeplinkAvailable())
        navController.navigate("support") { launchSingleTop = true }
    // The constant key starts the effect once for each entry into composition. GetUserInfo is
    // posted before collection begins, and collection lasts until the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.postEvent(SettingsListContract.Event.GetUserInfo)
        viewModel.action.collect { action ->
            when (action) {
                is SettingsListContract.Action.ShowWebLink -> {
                    NavigationHelper.openWebLink(context, action.url)
                }
                is SettingsListContract.Action.LogOutUser -> {
                    activityCallback.onLogOutUser()
                }
            }
        }
    }
}
