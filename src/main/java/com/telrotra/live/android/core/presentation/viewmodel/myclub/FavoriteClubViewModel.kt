/*
 * Drives the favorite club screen by chaining three use cases. Clubs load on construction and
 * again when the network returns, and their success posts a Clubs state. Picking a club saves it
 * as favorite, which leads to a user fetch, then a ClubSelected state and, two seconds later, a
 * FavoriteClubSet action.
 */
package com.telrotra.live.android.core.presentation.viewmodel.myclub

import androidx.lifecycle.LifecycleOwner

import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.MyClubEvent
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.myclub.GetClubsUseCase
import com.telrotra.live.android.core.domain.interactor.myclub.SetFavoriteClubUseCase
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.myclub.MyClubParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FavoriteClubViewModel(private val getClubsUseCase : GetClubsUseCase,
                            private val setFavoriteClubUseCase : SetFavoriteClubUseCase,
                            private val getUserUseCase: GetUserUseCase) :
    BaseViewModel<FavoriteClubContract.Event, FavoriteClubContract.State, FavoriteClubContract.Action>(),
    NetworkListener {

    /**
     * Loads the clubs as soon as the view model exists, before any lifecycle owner is attached.
     */
    init {
        executeGetTeamsUseCase()
    }

    override fun createInitialState(): FavoriteClubContract.State { return FavoriteClubContract.State.Init }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registers this view model as the NetworkListener, so onAvailableAgain can reload the
        // clubs.
        observeInternetConnectionStatus(this)
    }

    override fun onAvailableAgain() { executeGetTeamsUseCase() }

    /**
     * Nothing is done while offline, so no state is posted from here.
     */
    override fun onUnavailable() { }

    override fun handleUIEvent(event: FavoriteClubContract.Event) {
        when (event) {
            is FavoriteClubContract.Event.OnSelectFavoriteClub -> { handleEvent(event) }
        }
    }

    private fun handleEvent(event : FavoriteClubContract.Event.OnSelectFavoriteClub) {
        // Only the club id is sent, and the Clubs state is left unchanged here.
        executeSetFavoriteClubUseCase(event.club.id)
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is MyClubEvent.GetClubsSuccess -> { handleEvent(event) }
            is MyClubEvent.SetFavoriteClubSuccess -> { handleEvent(event) }
            is UserEvent.GetUserSuccess -> { handleEvent(event) }
        }
    }

    private fun handleEvent(event : MyClubEvent.GetClubsSuccess) { postState(FavoriteClubContract.State.Clubs(event.clubs, event.myClub)) }

    /**
     * Saving posts no state itself; the user fetch that follows is what leads to ClubSelected.
     */
    private fun handleEvent(event : MyClubEvent.SetFavoriteClubSuccess) { executeGetUserUseCase() }

    private fun handleEvent(event : UserEvent.GetUserSuccess) {
        ioScope.launch {
            // The club comes from the stored user rather than from the event. If the user or its
            // club is null, no ClubSelected is posted, but the delayed action below still follows.
            preferenceHelper.user?.myClub?.let { postState(FavoriteClubContract.State.ClubSelected(it)) }
            delay(2000)
            postAction(FavoriteClubContract.Action.FavoriteClubSet(preferenceHelper.myClubNavigationIcon()))
        }
    }

    private fun executeGetTeamsUseCase() { execute(getClubsUseCase,NoParams()) }

    private fun executeSetFavoriteClubUseCase(clubId : Int) { execute(setFavoriteClubUseCase,MyClubParams.SetFavoriteClub(clubId)) }

    private fun executeGetUserUseCase() { execute(getUserUseCase, NoParams()) }
}
