package com.telrotra.live.android.mobile.navigation.main

object FeedGraph {
    /**
     * Route name for the feed graph section.
     */
    const val NAME = "(feed)"
}
