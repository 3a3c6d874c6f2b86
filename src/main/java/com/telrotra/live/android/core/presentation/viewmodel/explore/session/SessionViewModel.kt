/*
 * Loads a league's sections for the session screen and turns stream clicks into playback or
 * subscription navigation. A GetLeagueSession event stores the league id and starts a use case.
 * The result arrives later through handleApiEvent, which caches the sections and posts a mobile or
 * TV state. Because the view model registers itself as a network listener in onCreate, regaining
 * connectivity repeats the load for the stored id.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore.session

import androidx.lifecycle.LifecycleOwner
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.common.helpers.stream.StreamHelper
import com.telrotra.live.android.core.common.helpers.stream.StreamState
import com.telrotra.live.android.core.domain.entity.explore.LeagueSection
import com.telrotra.live.android.core.domain.entity.explore.LeagueSectionTV
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.ExploreEvent
import com.telrotra.live.android.core.domain.interactor.explore.GetLeagueUseCase
import com.telrotra.live.android.core.domain.interactor.explore.GetSerieBUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.params.explore.ExploreParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel
import com.telrotra.live.android.core.presentation.viewmodel.explore.session.SessionContract.Action
import com.telrotra.live.android.core.presentation.viewmodel.explore.session.SessionContract.Event
import com.telrotra.live.android.core.presentation.viewmodel.explore.session.SessionContract.State

class SessionViewModel(
    private val getLeagueUseCase: GetLeagueUseCase,
    private val getSerieBUseCase: GetSerieBUseCase,
    private val streamHelper: StreamHelper
) : BaseViewModel<Event, State, Action>(), NetworkListener {

    /**
     * Cached mobile sections; a non-empty list switches later loads of either use case from
     * execute to executeInBackground.
     */
    private var leagueSections: List<LeagueSection>? = null
    private var leagueSectionsTV: List<LeagueSectionTV>? = null
    /**
     * Last requested id, kept so that a reconnect can reload the same league.
     */
    private var leagueId: String? = null

    override fun createInitialState(): State = State.Init

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeInternetConnectionStatus(this)
    }

    override fun handleUIEvent(event: Event) {
        when (event) {
            is Event.GetLeagueSession -> handleEvent(event)
            is Event.OnStreamClick -> handleEvent(event)
        }
    }

    private fun handleEvent(event: Event.GetLeagueSession) {
        leagueId = event.leagueId
        getLeagueSession()
    }

    private fun handleEvent(event: Event.OnStreamClick) {
        // Only LOCKED and PLAYABLE streams lead to an action; any other state returned by
        // StreamHelper leaves the click without effect.
        when (streamHelper.getStreamState(event.stream)) {
            StreamState.LOCKED -> {
                postAction(Action.NavigateToSubscriptionScreen)
            }
            StreamState.PLAYABLE -> {
                postAction(Action.PlayStream(event.stream))
            }
            else -> {
                // Nothing to do
            }
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
        // Other ApiEvent types fall through this when and are ignored.
        when(event) {
            is ExploreEvent.GetLeagueSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: ExploreEvent.GetLeagueSuccess) {
        // These are two independent checks rather than else-if; a success that is neither Mobile
        // nor TV posts no state and caches nothing.
        if (event is ExploreEvent.GetLeagueSuccess.Mobile) {
            leagueSections = event.sections
            postState(State.ShowLeague(event.sections))
        }

        if (event is ExploreEvent.GetLeagueSuccess.TV) {
            leagueSectionsTV = event.sectionList
            postState(State.ShowLeagueTV(event.leagueHeader, event.sectionList))
        }
    }

    private fun getLeagueSession() {
        // With no id yet, such as a reconnect before the first GetLeagueSession event, nothing
        // loads.
        val id = leagueId ?: return
        // This league is loaded through its own use case
        when (id) {
            "624c4827b8beb400098664f2" -> executeGetSerieBUseCase()
            else -> executeGetLeagueUseCase(id)
        }
    }

    override fun onAvailableAgain() {
        getLeagueSession()
    }

    private fun executeGetLeagueUseCase(leagueId: String) {
        // The first load, when nothing is cached, runs through execute; a reload with sections
        // already shown uses executeInBackground with the same params.
        if (leagueSections.isNullOrEmpty()) {
            execute(getLeagueUseCase, ExploreParams.GetLeagueDetails(leagueId))
        } else {
            executeInBackground(getLeagueUseCase, ExploreParams.GetLeagueDetails(leagueId))
        }
    }

    private fun executeGetSerieBUseCase() {
        // This makes the same choice as above, keyed on the mobile cache; this use case takes
        // NoParams and so ignores the stored id.
        if (leagueSections.isNullOrEmpty()) {
            execute(getSerieBUseCase, NoParams())
        } else {
            executeInBackground(getSerieBUseCase, NoParams())
        }
    }

    /**
     * Losing connectivity leaves the current state and the cached sections untouched.
     */
    override fun onUnavailable() {
        // Nothing to do
    }
}
