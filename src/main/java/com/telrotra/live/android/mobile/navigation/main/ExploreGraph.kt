/*
 * Route name for the explore graph, used as its nested graph route.
 */
package com.telrotra.live.android.mobile.navigation.main

object ExploreGraph {
    const val NAME = "(explore)"
}
