/*
 * Navigation destination for the favorite-club screen, giving the fixed name and args that
 * ScreenNavigation requires.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import com.telrotra.live.android.mobile.navigation.base.ScreenNavigation

object FavoriteClubScreen : ScreenNavigation {
    override val name: String = "favorite-club-screen"
    override val args: String = ""
}
