/*
 * File-private click callback that takes a club and ignores it.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import com.telrotra.live.android.core.domain.entity.myclub.Club

private object FavoriteClubScreenPreviewClickHandler : (Club) -> Unit {
    override fun invoke(club: Club) = Unit
}
