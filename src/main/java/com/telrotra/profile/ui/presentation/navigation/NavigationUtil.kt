package com.telrotra.profile.ui.presentation.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavType
import com.telrotra.profile.ui.presentation.SettingsActivityCallback

object NavigationUtil {
    /**
     * Both update arguments arrive as strings in the route's query.
     */
    val userPropertyArgument = NavType.StringType
    val oldValueArgument = NavType.StringType
}

/**
 * Back from the settings list leaves the SDK; from any other screen it goes one screen back.
 */
fun appNavigationBackClick(
    activityCallback: SettingsActivityCallback,
    navController: NavController,
    currentRouteState: MutableState<String?>
): () -> Unit = {
    if (currentRouteState.value == NavConstants.Routes.SETTINGS_LIST) {
        activityCallback.returnToCallerApp()
    } else {
        navController.popBackStack()
    }
}
