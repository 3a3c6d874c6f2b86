/*
 * Describes the club screen as a ScreenNavigation object with the fixed name my-club-screen.
 */
package com.telrotra.live.android.mobile.ui.myclub

import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation

object MyClubScreen : ScreenNavigation {
    override val name = "my-club-screen"
    override val args = ""
}
