/*
 * Registers the feed tab as a nested navigation graph under the route "(feed)", whose start
 * destination is the feed screen. When a league is tapped in the feed, the code builds a route
 * string and hands it to the shared NavController. The league and Serie B destinations registered
 * alongside it render through GraphDestinations.Feed.
 */
@file:JvmName("FeedGraphKt")

package com.telrotra.live.android.mobile.navigation.main

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telrotra.live.android.mobile.ui.explore.league.LeagueScreen
import com.telrotra.live.android.mobile.ui.explore.league.SerieBScreen
import com.telrotra.live.android.mobile.ui.feed.FeedScreen
import com.telrotra.live.android.mobile.ui.feed.FeedScreenListener

/**
 * Feed Main Navigation
 */
fun NavGraphBuilder.feedGraph(
    navController: NavController,
    feedScreenListener: FeedScreenListener
) {
    navigation(
        startDestination = FeedScreen.route("(feed)"),
        route = "(feed)"
    ) {
        composable(
            route = FeedScreen.route("(feed)")
        ) {
            // The first lambda receives the tapped league, and the caller's feedScreenListener is
            // passed through unchanged as the second argument.
            FeedScreen({ league ->
                // Serie B has its own screen with dedicated media
                val route = if (league.id == "624c4827b8beb400098664f2") {
                    SerieBScreen.navigate(
                        leagueId = league.id,
                        name = league.name,
                        cover = league.serieBImage,
                        video = league.serieBVideo,
                        logo = league.mediaIcon,
                        "(feed)"
                    )
                } else {
                    LeagueScreen.navigate(
                        league.id,
                        league.name,
                        "(feed)"
                    )
                }
                // Whichever route was chosen is pushed here, so it has to fit one of the two
                // patterns registered below, both built with the same "(feed)" origin.
                navController.navigate(route)
            }, feedScreenListener)
        }
        // The route pattern and its typed argument list both come from the screen object, which
        // keeps them paired.
        composable(
            route = LeagueScreen.route("(feed)"),
            arguments = LeagueScreen.arguments(),
            content = {
                GraphDestinations.Feed.leagueScreen(it)
            }
        )
        composable(
            route = SerieBScreen.route("(feed)"),
            arguments = SerieBScreen.arguments(),
            content = {
                GraphDestinations.Feed.serieBScreen(it)
            }
        )
    }
}
