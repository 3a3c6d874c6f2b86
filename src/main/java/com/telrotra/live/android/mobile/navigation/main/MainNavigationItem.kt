/*
 * Describes the main navigation tabs as a fixed set of singleton items. Each item pairs a label
 * string resource, selected and unselected icons, and the route of the graph it opens.
 */
package com.telrotra.live.android.mobile.navigation.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telrotra.live.android.mobile.R

/**
 * Sealed, so the four objects below are the only items and a when over them can be exhaustive.
 */
sealed class MainNavigationItem(
    @StringRes val label: Int,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes  val unselectedIcon: Int,
    val route: String
){
    /**
     * This route literal equals the nested graph route used in feedGraph, so changing one without
     * the other leaves them out of step.
     */
    object Feed: MainNavigationItem(
        label = R.string.watch_now,
        selectedIcon = R.drawable.ic_menu_watch_now_active_true,
        unselectedIcon = R.drawable.ic_menu_watch_now_active_false,
        route = "(feed)"
    )

    /**
     * Uses MyClubGraph.NAME, so the tab and its graph share one constant.
     */
    object MyClub: MainNavigationItem(
        label = R.string.my_club,
        selectedIcon = R.drawable.ic_menu_my_club_active_true,
        unselectedIcon = R.drawable.ic_menu_my_club_active_false,
        route = MyClubGraph.NAME
    )

    object News: MainNavigationItem(
        label = R.string.news,
        selectedIcon = R.drawable.ic_menu_news_active_true,
        unselectedIcon = R.drawable.ic_menu_news_active_false,
        route = NewsGraph.NAME
    )

    object Explore: MainNavigationItem(
        label = R.string.explore,
        selectedIcon = R.drawable.ic_menu_explore_active_true,
        unselectedIcon = R.drawable.ic_menu_explore_active_false,
        route = "(explore)"
    )
}
