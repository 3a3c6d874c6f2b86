/*
 * Gives the explore screen the navigation name "explore-screen" and an empty args string.
 */
package com.telrotra.live.android.mobile.ui.explore

import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation

object ExploreScreen: ScreenNavigation {
    override val name: String = "explore-screen"
    override val args: String = ""
}
