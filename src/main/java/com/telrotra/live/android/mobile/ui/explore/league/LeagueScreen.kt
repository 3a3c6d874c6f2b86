/*
 * Describes the league route: a name plus an optional query holding league_id and league_name,
 * both nullable strings. navigate builds the concrete route by appending routeQuery, which drops a
 * null id, so the destination receives its null default.
 */
package com.telrotra.live.android.mobile.ui.explore.league

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation
import com.telrotra.live.android.mobile.navigation.base.routeQuery

/**
 * A league's page, opened with the league's id and name.
 */
object LeagueScreen : ScreenNavigation {
    override val name: String = "league-screen"
    override val args: String = "?league_id={league_id}&league_name={league_name}"

    override fun arguments() = listOf(
        navArgument("league_id") { type = NavType.StringType; nullable = true },
        navArgument("league_name") { type = NavType.StringType; nullable = true },
    )

    fun navigate(leagueId: String?, name: String, routeSuffix: String) =
        navigate(routeSuffix) + routeQuery("league_id" to leagueId, "league_name" to name)
}
