/*
 * Registers the My Club tab as a nested graph named MyClubGraph.NAME, starting at the club screen.
 * The club screen's two callbacks push either the favourite club picker or a post detail route
 * onto the shared NavController. Every route is built from the same graph name, so a pushed route
 * fits a pattern registered here.
 */
@file:JvmName("MyClubGraphKt")

package com.telrotra.live.android.mobile.navigation.main

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telrotra.live.android.mobile.ui.myclub.MyClubScreen
import com.telrotra.live.android.mobile.ui.myclub.favoriteclub.FavoriteClubListener
import com.telrotra.live.android.mobile.ui.myclub.favoriteclub.FavoriteClubScreen
import com.telrotra.live.android.mobile.ui.news.post.PostScreen

/**
 * My Club Main Navigation
 */
fun NavGraphBuilder.myclubGraph(
    navController: NavController,
    favoriteClubListener: FavoriteClubListener
) {
    navigation(
        startDestination = MyClubScreen.route(MyClubGraph.NAME),
        route = MyClubGraph.NAME
    ) {
        composable(
            route = MyClubScreen.route(MyClubGraph.NAME)
        ) {
            // The first callback opens the favourite club picker and ignores its argument. The
            // second turns a tapped post into a post route, using the post's link as the post id.
            MyClubScreen({
                navController.navigate(
                    FavoriteClubScreen.navigate(
                        MyClubGraph.NAME
                    )
                )
            }, { post ->
                navController.navigate(
                    PostScreen.navigate(
                        postId = post.link,
                        from = MyClubGraph.NAME
                    )
                )
            })
        }
        composable(
            route = FavoriteClubScreen.route(MyClubGraph.NAME)
        ) {
            // canSkip is fixed to false for this entry, and the caller's favoriteClubListener is
            // handed through unchanged.
            FavoriteClubScreen(
                canSkip = false,
                favoriteClubListener
            )
        }
        // This post destination sits inside the My Club graph, so its route is built from
        // MyClubGraph.NAME, like the navigate call above.
        composable(
            route = PostScreen.route(MyClubGraph.NAME),
            arguments = PostScreen.arguments(),
            content = {
                GraphDestinations.MyClub.postScreen(it)
            }
        )
    }
}
