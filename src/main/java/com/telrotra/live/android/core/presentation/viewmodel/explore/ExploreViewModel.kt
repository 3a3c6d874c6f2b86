/*
 * Loads the explore sections through GetExploreUseCase and turns each success into a state for the
 * screen. A load starts on every resume, on OnSetupScreen, and when the network returns, after
 * onCreate has registered this view model as the network listener. Mobile results are kept in
 * sportSections and TV results in sportSectionsTV. The cached lists are only checked for
 * emptiness, to choose between execute and executeInBackground.
 */
package com.telrotra.live.android.core.presentation.viewmodel.explore

import androidx.lifecycle.LifecycleOwner
import com.telrotra.live.android.core.common.helpers.network.NetworkListener
import com.telrotra.live.android.core.domain.entity.explore.SportSection
import com.telrotra.live.android.core.domain.entity.explore.SportSectionTV
import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.ExploreEvent
import com.telrotra.live.android.core.domain.interactor.explore.GetExploreUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class ExploreViewModel(private val getExploreUseCase: GetExploreUseCase): BaseViewModel<ExploreContract.Event, ExploreContract.State, ExploreContract.Action>(), NetworkListener {

    /**
     * These stay null until the first success of their kind. After that they are read only to pick
     * the showProgress flag.
     */
    private var sportSections: List<SportSection>? = null
    private var sportSectionsTV: List<SportSectionTV>? = null

    override fun createInitialState(): ExploreContract.State.Init {
        return ExploreContract.State.Init
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeInternetConnectionStatus(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resume reloads every time. showProgress is true only while no mobile sections have
        // arrived, so later resumes refresh through executeInBackground.
        executeGetExploreUseCase(showProgress = sportSections.isNullOrEmpty())
    }

    override fun handleUIEvent(event: ExploreContract.Event) {
        when(event) {
            is ExploreContract.Event.OnSetupScreen -> handleEvent(event)
        }
    }

    private fun handleEvent(event: ExploreContract.Event.OnSetupScreen) {
        // This checks the TV list, not the mobile one, so the flag follows what the TV variant has
        // already received.
        executeGetExploreUseCase(showProgress = sportSectionsTV.isNullOrEmpty())
    }

    /**
     * Only GetExploreSuccess is handled. Every other API event falls into the empty else branch.
     */
    override fun handleApiEvent(event: ApiEvent) {
        when(event) {
            is ExploreEvent.GetExploreSuccess -> handleEvent(event)
            else -> {}
        }
    }

    private fun handleEvent(event: ExploreEvent.GetExploreSuccess) {
        when(event) {
            is ExploreEvent.GetExploreSuccess.Mobile -> {
                sportSections = event.sections
                postState(ExploreContract.State.ShowExploreData(event.sections))
            }
            is ExploreEvent.GetExploreSuccess.TV -> {
                sportSectionsTV = event.sections
                postState(ExploreContract.State.ShowSportsTV(event.sections))
            }
        }
    }

    override fun onAvailableAgain() {
        executeGetExploreUseCase(showProgress = sportSections.isNullOrEmpty())
    }

    override fun onUnavailable() { }

    private fun executeGetExploreUseCase(showProgress: Boolean) {
        if (showProgress) execute(getExploreUseCase, NoParams())
        else executeInBackground(getExploreUseCase, NoParams())
    }

}
