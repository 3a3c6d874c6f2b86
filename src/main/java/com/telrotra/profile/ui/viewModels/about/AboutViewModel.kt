/*
 * View model for the About screen that posts the app version from ProfileAppData when it is built
 * and ignores every API and UI event.
 */
package com.telrotra.profile.ui.viewModels.about

import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.sdk.ProfileAppData
import com.telrotra.profile.ui.viewModels.BaseViewModel
import com.telrotra.profile.ui.viewModels.about.AboutContract.Action
import com.telrotra.profile.ui.viewModels.about.AboutContract.Event
import com.telrotra.profile.ui.viewModels.about.AboutContract.State

class AboutViewModel(
    private val profileAppData: ProfileAppData
) : BaseViewModel<Event, State, Action>() {

    init {
        postState(State.ShowAppVersion(profileAppData.appVersion))
    }

    /**
     * Supplies Init as the starting state; the init block then posts ShowAppVersion.
     */
    override fun createInitialState(): State.Init {
        return State.Init
    }

    override fun handleApiEvent(event: ApiEvent) {}

    override fun handleUIEvent(event: Event) {}
}
