/*
 * File-private no-argument callback whose body does nothing.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

private object FavoriteClubScreenPreviewNoOp : () -> Unit {
    override fun invoke() {

    }
}
