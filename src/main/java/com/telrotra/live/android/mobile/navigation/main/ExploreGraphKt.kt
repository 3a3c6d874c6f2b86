/*
 * Registers the explore section as a nested navigation graph, with the explore list as its start
 * screen and league and Serie B screens as destinations. When an item in the list is picked, the
 * callback builds a route string with the target screen's navigate helper and pushes it onto the
 * shared NavController. Each destination then reads its values back from the back-stack entry's
 * arguments by string key. ExploreGraph.NAME is passed as the suffix to every route in this graph.
 */
@file:JvmName("ExploreGraphKt")

package com.telrotra.live.android.mobile.navigation.main

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telrotra.live.android.mobile.ui.explore.ExploreScreen
import com.telrotra.live.android.mobile.ui.explore.league.LeagueScreen
import com.telrotra.live.android.mobile.ui.explore.league.SerieBScreen

fun NavGraphBuilder.exploreGraph(navController: NavController) {
    // startDestination must equal the route registered by the first composable below, so entering
    // the graph opens the explore list.
    navigation(
        startDestination = ExploreScreen.route(ExploreGraph.NAME),
        route = ExploreGraph.NAME,
    ) {
        composable(ExploreScreen.route(ExploreGraph.NAME)) {
            ExploreScreen {
                // Serie B has its own screen with cover, video and logo
                val route = when (it.id) {
                    "624c4827b8beb400098664f2" -> SerieBScreen.navigate(
                        leagueId = it.id,
                        name = it.name,
                        cover = it.serieBImage,
                        video = it.serieBVideo,
                        logo = it.mediaIcon,
                        routeSuffix = ExploreGraph.NAME,
                    )
                    else -> LeagueScreen.navigate(
                        leagueId = it.id,
                        name = it.name,
                        routeSuffix = ExploreGraph.NAME,
                    )
                }
                // The route built above must match a pattern registered in this graph, or navigate
                // fails at runtime.
                navController.navigate(route)
            }
        }
        composable(LeagueScreen.route(ExploreGraph.NAME), LeagueScreen.arguments()) {
            // These argument keys must match the names declared by LeagueScreen.arguments(); a
            // missing name becomes an empty string.
            LeagueScreen(it.arguments?.getString("league_id"), it.arguments?.getString("league_name") ?: "")
        }
        composable(SerieBScreen.route(ExploreGraph.NAME), SerieBScreen.arguments()) {
            SerieBScreen(
                it.arguments?.getString("league_id"),
                it.arguments?.getString("league_name") ?: "",
                it.arguments?.getString("league_cover"),
                it.arguments?.getString("league_video"),
                it.arguments?.getString("league_logo"),
            )
        }
    }
}
