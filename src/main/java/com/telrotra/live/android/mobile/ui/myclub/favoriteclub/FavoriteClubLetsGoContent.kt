/*
 * Renders FavoriteClubLetsGo inside an animated visibility scope, for the club carried by the
 * screen state given at construction.
 */
package com.telrotra.live.android.mobile.ui.myclub.favoriteclub

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.telrotra.live.android.core.presentation.viewmodel.myclub.FavoriteClubContract

class FavoriteClubLetsGoContent(
    private val state: FavoriteClubContract.State
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {

        // The state must be ClubSelected, because any other variant makes this cast throw.
        FavoriteClubLetsGo(
            club = (state as FavoriteClubContract.State.ClubSelected).club,
        )
    }
}
