/*
 * Keeps reusable destination bodies grouped by section, each turning a back-stack entry's
 * arguments into a screen call.
 */
package com.telrotra.live.android.mobile.navigation.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.telrotra.live.android.mobile.ui.explore.league.LeagueScreen
import com.telrotra.live.android.mobile.ui.explore.league.SerieBScreen
import com.telrotra.live.android.mobile.ui.news.post.PostScreen

internal object GraphDestinations {
    object Feed {
        /**
         * The league id stays nullable, while a missing name defaults to an empty string.
         */
        internal val leagueScreen: @Composable (NavBackStackEntry) -> Unit = {
            LeagueScreen(
                leagueId = it.arguments?.getString("league_id"),
                name = it.arguments?.getString("league_name") ?: "",
            )
        }

        /**
         * Only the name gets a default here; a missing cover, video or logo is passed on as null.
         */
        internal val serieBScreen: @Composable (NavBackStackEntry) -> Unit = {
            SerieBScreen(
                leagueId = it.arguments?.getString("league_id"),
                name = it.arguments?.getString("league_name") ?: "",
                cover = it.arguments?.getString("league_cover"),
                video = it.arguments?.getString("league_video"),
                logo = it.arguments?.getString("league_logo"),
            )
        }
    }

    object News {
        /**
         * Passes the "link" argument, or null when it is absent.
         */
        internal val postScreen: @Composable (NavBackStackEntry) -> Unit = {
            PostScreen(it.arguments?.getString("link"))
        }
    }

    object MyClub {
        /**
         * Same body as News.postScreen, kept under its own section.
         */
        internal val postScreen: @Composable (NavBackStackEntry) -> Unit = {
            PostScreen(it.arguments?.getString("link"))
        }
    }
}
