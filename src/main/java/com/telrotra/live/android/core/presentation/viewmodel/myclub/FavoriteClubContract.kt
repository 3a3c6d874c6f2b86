/*
 * Declares the contract of the favorite club screen: the screen sends Event values, and its view
 * model answers with State snapshots and one-off Action values.
 */
package com.telrotra.live.android.core.presentation.viewmodel.myclub

import com.telrotra.live.android.core.domain.entity.myclub.Club
import com.telrotra.live.android.core.presentation.viewmodel.base.UIAction
import com.telrotra.live.android.core.presentation.viewmodel.base.UIEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.UIState

class FavoriteClubContract {

    sealed class State : UIState {
        object Init : State()
        data class Clubs(val clubs: List<Club>, val myClub: Club?) : State()
        data class ClubSelected(val club: Club) : State()
    }

    sealed class Event : UIEvent {
        data class OnSelectFavoriteClub(val club: Club) : Event()
    }

    sealed class Action : UIAction {
        /**
         * Carries the two Int values read for the club navigation icon once the favorite club has
         * been saved.
         */
        data class FavoriteClubSet(val navigationIcon: Pair<Int,Int>) : Action()
    }
}
