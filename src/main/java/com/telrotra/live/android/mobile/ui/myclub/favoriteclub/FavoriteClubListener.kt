/*
 * Callback for a favorite-club choice, which receives a pair of nullable ints.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import kotlin.Pair

interface FavoriteClubListener {
    fun onFavoriteClubSelect(myClubNavigationIcon: Pair<Int?, Int?>)
}
