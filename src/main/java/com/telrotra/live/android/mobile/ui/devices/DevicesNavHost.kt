/*
 * Hosts the devices section in a navigation graph whose start and only destination is the
 * manage-devices screen, which receives the fromFeed flag.
 */
package com.telrotra.live.android.mobile.ui.devices

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun DevicesNavigation(
    fromFeed: Boolean,
) {
    // The controller is remembered, so it keeps its back stack across recompositions.
    val navController = rememberNavController()

    Box(modifier = Modifier.fillMaxSize()) {
        // The graph builder is remembered and keyed on fromFeed, so it is rebuilt only when that
        // flag changes.
        NavHost(
            navController = navController,
            startDestination = DevicesNavigation.Route.manageDevicesScreen(),
            builder = remember(fromFeed) {
                {
                    composable(DevicesNavigation.Route.manageDevicesScreen()) {
                        ManageDevicesScreen(fromFeed)
                    }
                }
            }
        )
    }
}
