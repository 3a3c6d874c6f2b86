/*
 * Describes the news screen to navigation by a fixed name and an empty args string.
 */
package com.telrotra.live.android.mobile.ui.news

import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation

object NewsScreen : ScreenNavigation {
    override val name: String = "news-screen"
    override val args: String = ""
}
