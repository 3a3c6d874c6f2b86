/*
 * Callback for a no-argument action whose body does nothing.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

class FavoriteClubScreenEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
