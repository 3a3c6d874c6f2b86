/*
 * Defines the route to a single post: a name, a query template with one link placeholder, and a
 * helper that fills it.
 */
package com.telrotra.live.android.mobile.ui.news.post

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation
import com.telrotra.live.android.mobile.navigation.base.routeQuery

/**
 * A news post shown from its link.
 */
object PostScreen : ScreenNavigation {
    override val name: String = "post-screen"
    override val args: String = "?link={link}"

    override fun arguments() = listOf(
        navArgument("link") { type = NavType.StringType; nullable = true },
    )

    /**
     * The postId parameter is sent as the link argument.
     */
    fun navigate(postId: String, from: String) = navigate(from) + routeQuery("link" to postId)
}
