/*
 * Fills a lazy list with one FavoriteClubItem per club in the Clubs state, and keeps the single
 * selection in a shared MutableState. Tapping a row writes its club into that state. Rows read the
 * state while composing, so they recompose against the new selection.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.presentation.viewmodel.myclub.FavoriteClubContract

class FavoriteClubListBuilder(
    private val state: FavoriteClubContract.State,
    private val selectedItem: MutableState<Club?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The state must be Clubs, or the cast throws. After the cast, state is smart-cast for the
        // key lambda and row bodies below.
        lazyColumn.items(
            (state as FavoriteClubContract.State.Clubs).clubs.size,
            key = { index -> state.clubs[index].id }
        ) {
            val club = state.clubs[it]
            FavoriteClubItem(
                item = club,
                isSelected = selectedItem.value == club,
                modifier = Modifier.clickable {
                    selectedItem.value = club
                }
            )
        }
    }
}
