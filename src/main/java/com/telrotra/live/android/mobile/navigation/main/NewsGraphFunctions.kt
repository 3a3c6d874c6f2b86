/*
 * Registers the News tab as a nested graph named NewsGraph.NAME, starting at the news screen. From
 * the news screen, tapping a post pushes a post route and tapping a category pushes a category
 * route. The category screen can in turn push post routes. Every route is built with
 * NewsGraph.NAME as its origin, so each pushed route fits a pattern registered in this same graph.
 */
@file:JvmName("NewsGraphKt")

package com.telrotra.live.android.mobile.navigation.main

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.telrotra.live.android.mobile.ui.news.NewsScreen
import com.telrotra.live.android.mobile.ui.news.category.CategoryScreen
import com.telrotra.live.android.mobile.ui.news.post.PostScreen

/**
 * News Main Navigation
 */
fun NavGraphBuilder.newsGraph(
    navController: NavController
) {
    navigation(
        startDestination = NewsScreen.route(NewsGraph.NAME),
        route = NewsGraph.NAME
    ) {
        composable(
            route = NewsScreen.route(NewsGraph.NAME)
        ) {
            // The first callback takes a tapped post and passes its link as the post id. The
            // second takes a category and passes its id and name.
            NewsScreen({ post ->
                navController.navigate(
                    PostScreen.navigate(
                        post.link,
                        from = NewsGraph.NAME
                    )
                )
            }, { category ->
                navController.navigate(
                    CategoryScreen.navigate(
                        categoryId = category.id,
                        categoryName = category.name,
                        from = NewsGraph.NAME
                    )
                )
            })
        }
        // Both the news list and the category screen lead to this single post destination.
        composable(
            route = PostScreen.route(NewsGraph.NAME),
            arguments = PostScreen.arguments(),
            content = {
                GraphDestinations.News.postScreen(it)
            }
        )
        // Unlike the other destinations, this one reads its arguments inline instead of going
        // through GraphDestinations.
        this.composable(
            route = CategoryScreen.route(NewsGraph.NAME),
            arguments = CategoryScreen.arguments()
        ) {
            // When the entry's arguments bundle is null, categoryId falls back to 0 and
            // categoryName to an empty name. The keys must match those declared by
            // CategoryScreen.arguments().
            val categoryId = it.arguments?.getInt("category_id") ?: 0
            val categoryName = it.arguments?.getString("category_name") ?: ""
            CategoryScreen(categoryId, categoryName) { post ->
                navController.navigate(
                    PostScreen.navigate(
                        postId = post.link,
                        from = NewsGraph.NAME
                    )
                )
            }
        }
    }
}
