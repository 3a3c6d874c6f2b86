/*
 * Fetches the leagues at construction, keeps polling them in the background while the screen is
 * resumed, and shows the teams of the selected league. A full fetch stores the leagues and the
 * starting tab, posts the leaderboard and starts polling. Each poll result replaces the leagues.
 * onPause cancels polling and onResume restarts it once leagues exist. leagues and
 * selectedTabPosition feed every state that is built.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.leaderboard

import androidx.lifecycle.LifecycleOwner
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.domain.entity.api.ApiState
import com.telrotra.live.android.core.domain.entity.leaderboard.League
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.LeaderboardEvent
import com.telrotra.live.android.core.domain.interactor.leaderboard.GetLeaderboardPollUseCase
import com.telrotra.live.android.core.domain.interactor.leaderboard.GetLeaderboardUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.leaderboard.LeaderboardParamsPoll
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class LeaderboardViewModel(
    private val getLeaderboardUseCase: GetLeaderboardUseCase,
    private val getLeaderboardPollUseCase: GetLeaderboardPollUseCase
) : BaseViewModel<LeaderboardContract.Event, LeaderboardContract.State, LeaderboardContract.Action>(), NetworkListener {

    private var leagues: List<League> = emptyList()
    /**
     * This is an index into leagues. Each full fetch resets it to serieBPosition, and each tab the
     * user picks overwrites it.
     */
    private var selectedTabPosition = 0

    init {
        executeGetLeaderboardUseCase()
    }

    override fun createInitialState(): LeaderboardContract.State {
        return LeaderboardContract.State.Init
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeInternetConnectionStatus(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // With no leagues there is nothing to poll. A full fetch starts polling itself when it
        // succeeds.
        if (leagues.isNotEmpty()) executeGetLeaderboardPollUseCase()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        getLeaderboardPollUseCase.cancelAll()
    }

    override fun handleUIEvent(event: LeaderboardContract.Event) {
        when (event) {
            is LeaderboardContract.Event.SetupScreen -> handleEvent(event)
            is LeaderboardContract.Event.TabConfigured -> handleEvent(event)
            is LeaderboardContract.Event.OnTabSelected -> handleEvent(event)
        }
    }

    private fun handleEvent(event: LeaderboardContract.Event.SetupScreen) {
        // Tabs are configured only from Init, so a SetupScreen that arrives after any other state
        // is posted does nothing.
        if (uiState.value == LeaderboardContract.State.Init) postTabConfigurationState()
    }

    private fun handleEvent(event: LeaderboardContract.Event.TabConfigured) {
        postLeaderboardState()
    }

    private fun handleEvent(event: LeaderboardContract.Event.OnTabSelected) {
        selectedTabPosition = event.position
        postLeaderboardState()
    }

    override fun handleApiEvent(event: ApiEvent) {
        when(event) {
            is LeaderboardEvent.GetLeaderboardSuccess -> handleEvent(event)
            is LeaderboardEvent.GetLeaderboardPollSuccess -> handleEvent(event)
            else -> {}
        }
    }

    private fun handleEvent(event: LeaderboardEvent.GetLeaderboardSuccess) {
        leagues = event.leagues
        selectedTabPosition = event.serieBPosition
        postLeaderboardState()
        executeGetLeaderboardPollUseCase()
    }

    private fun handleEvent(event: LeaderboardEvent.GetLeaderboardPollSuccess) {
        leagues = event.leagues
        // A poll result reaches the screen only while a Leaderboard is shown, so it never replaces
        // NoLeaderboard or TabConfiguration. The data is still stored for the next tab change.
        if (uiState.value is LeaderboardContract.State.Leaderboard) postLeaderboardState()
    }

    private fun postTabConfigurationState() {
        // Without leagues, this starts the full fetch instead of posting tabs.
        if (leagues.isNotEmpty()) postState(LeaderboardContract.State.TabConfiguration(leagues, selectedTabPosition))
        else executeGetLeaderboardUseCase()
    }

    private fun postLeaderboardState() {
        // getOrNull turns an out-of-range index into no teams. With 2 leagues and position 3,
        // teams is empty and NoLeaderboard is posted, the same as for a league with no teams.
        val teams = leagues.getOrNull(selectedTabPosition)?.teams.orEmpty()
        postState(
            if (teams.isEmpty()) LeaderboardContract.State.NoLeaderboard
            else LeaderboardContract.State.Leaderboard(teams)
        )
    }

    override fun onAvailableAgain() {
        // ApiState.Idle is posted first. A refetch follows only if no leagues were ever received,
        // and polling is not restarted here.
        postState(ApiState.Idle)
        if (leagues.isEmpty()) executeGetLeaderboardUseCase()
    }

    override fun onUnavailable() {}

    private fun executeGetLeaderboardUseCase() {
        execute(getLeaderboardUseCase, NoParams())
    }

    private fun executeGetLeaderboardPollUseCase() {
        executeInBackground(getLeaderboardPollUseCase, LeaderboardParamsPoll.GetLeaderboard)
    }
}
