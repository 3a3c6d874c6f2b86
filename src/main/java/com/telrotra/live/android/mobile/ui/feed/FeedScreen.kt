/*
 * Names the feed destination for navigation, with an empty argument string.
 */
package com.telrotra.live.android.mobile.ui.feed

import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation

object FeedScreen : ScreenNavigation {
    override val name: String = "feed-screen"
    override val args: String = ""
}
