/*
 * Defines the Serie B destination for Jetpack Navigation. It gives a route name and a query
 * template with five placeholders, declares a matching nullable string argument for each, and has
 * a navigate helper that builds a concrete route by adding the league values as query pairs to the
 * base route for a suffix.
 */
package com.telrotra.live.android.mobile.ui.explore.league

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation
import com.telrotra.live.android.mobile.navigation.base.routeQuery

/**
 * The Serie B page, opened with the league's id and name and its cover, video and logo.
 */
object SerieBScreen : ScreenNavigation {
    override val name: String = "serie-b-screen"
    /**
     * Each placeholder name must match an argument declared in arguments() and a key passed in
     * navigate, or that value will not reach the destination.
     */
    override val args: String =
        "?league_id={league_id}&league_name={league_name}&league_cover={league_cover}" +
            "&league_video={league_video}&league_logo={league_logo}"

    override fun arguments() =
        listOf("league_id", "league_name", "league_cover", "league_video", "league_logo").map {
            // All five are nullable strings, so a route that leaves out a query value still
            // matches. The league id also arrives as a string.
            navArgument(it) { type = NavType.StringType; nullable = true }
        }

    /**
     * Only name is non-null here. The keys mirror the placeholders in args.
     */
    fun navigate(
        leagueId: String?,
        name: String,
        cover: String?,
        video: String?,
        logo: String?,
        routeSuffix: String
    ) = navigate(routeSuffix) + routeQuery(
        "league_id" to leagueId,
        "league_name" to name,
        "league_cover" to cover,
        "league_video" to video,
        "league_logo" to logo,
    )
}
