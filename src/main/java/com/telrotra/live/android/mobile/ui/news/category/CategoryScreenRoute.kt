/*
 * Defines the route to one news category's posts: a name, a query template with two placeholders,
 * their argument types, and a helper that appends the filled query to navigate(from).
 */
package com.telrotra.live.android.mobile.ui.news.category

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation
import com.telrotra.live.android.mobile.navigation.base.routeQuery

/**
 * The posts of one news category, opened with the category's id and name.
 */
object CategoryScreen : ScreenNavigation {
    override val name: String = "category-screen"
    /**
     * Each placeholder must match a navArgument name below, or its value is not bound.
     */
    override val args: String = "?category_id={category_id}&category_name={category_name}"

    /**
     * A missing category_id reads as 0, and category_name may be null, though navigate only takes
     * a non-null name.
     */
    override fun arguments() = listOf(
        navArgument("category_id") { type = NavType.IntType; defaultValue = 0 },
        navArgument("category_name") { type = NavType.StringType; nullable = true },
    )

    fun navigate(categoryId: Int, categoryName: String, from: String) =
        navigate(from) + routeQuery("category_id" to categoryId, "category_name" to categoryName)
}
