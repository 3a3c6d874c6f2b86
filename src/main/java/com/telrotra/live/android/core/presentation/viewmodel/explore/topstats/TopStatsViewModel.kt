/*
 * Loads top scorers and top assists once through a use case, keeps both lists and posts whichever
 * list matches the selected tab. The load runs at construction and again each time the network
 * becomes available. A successful load always shows the scorers tab first. Tab switches after that
 * reuse the stored lists and do not fetch again.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.topstats

import androidx.lifecycle.LifecycleOwner
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.domain.entity.explore.TopStatsTab
import com.telrotra.live.android.core.domain.entity.myclub.Player
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.ExploreEvent.GetTopStatsSuccess
import com.telrotra.live.android.core.domain.interactor.explore.GetTopStatsUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.explore.topstats.TopStatsContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.explore.topstats.TopStatsContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.explore.topstats.TopStatsContract.Event.OnTabSelect
import com.telrotra.live.android.core.presentation.viewmodel.explore.topstats.TopStatsContract.State
import com.telrotra.live.android.core.presentation.viewmodel.explore.topstats.TopStatsContract.State.TopStats

class TopStatsViewModel(private val getTopStatsUseCase: GetTopStatsUseCase) :
    BaseViewModel<Event, State, Action>(), NetworkListener {

    /**
     * Both lists start empty. A tab selection made before the first successful load therefore
     * posts a state with no players.
     */
    private var topScorers: List<Player> = emptyList()
    private var topAssists: List<Player> = emptyList()

    /**
     * The fetch starts as soon as the view model is created, before any lifecycle callback.
     */
    init {
        executeGetTopStatsUseCase()
    }

    /**
     * Re-fetches after connectivity returns. This overwrites both lists and resets the screen to
     * scorers.
     */
    override fun onAvailableAgain() {
        executeGetTopStatsUseCase()
    }

    /**
     * Losing the network posts nothing, so the last shown state stays on screen.
     */
    override fun onUnavailable() {
    }

    override fun createInitialState(): State {
        return State.Init
    }

    /**
     * Starts listening to connection status only once the owner is created. Availability callbacks
     * are then delivered to this view model.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeInternetConnectionStatus(this)
    }

    override fun handleUIEvent(event: Event) {
        when (event) {
            is OnTabSelect -> {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: OnTabSelect) {
        // An index that matches neither tab falls through without posting, so the current state is
        // kept.
        when (event.index) {
            TopStatsTab.SCORERS.index -> postState(TopStats.Scorers(topScorers))
            TopStatsTab.ASSISTS.index -> postState(TopStats.Assists(topAssists))
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is GetTopStatsSuccess -> {
                handleEvent(event)
            }
        }
    }

    /**
     * This overload is chosen for API success events, and the one above for tab selections. It
     * stores both lists and then shows scorers, whichever tab was selected before.
     */
    private fun handleEvent(event: GetTopStatsSuccess) {
        topScorers = event.topScorers
        topAssists = event.topAssist
        postState(TopStats.Scorers(topScorers))
    }

    private fun executeGetTopStatsUseCase() {
        execute(getTopStatsUseCase, NoParams())
    }
}
