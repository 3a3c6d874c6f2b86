/*
 * Settings screen view model. Its first state wraps the user read from preferences. Its single UI
 * event pushes the help-center locale from the lokalise manager into the Zendesk Support SDK. API
 * events are ignored.
 */
package com.telrotra.profile.ui.viewModels.settings

import com.telrotra.profile.common.helpers.LokaliseManager
import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.ui.viewModels.BaseViewModel

import zendesk.support.Support

class SettingsViewModel(
        private val lokaliseManager: LokaliseManager
) : BaseViewModel<SettingsContract.Event, SettingsContract.State, SettingsContract.Action>() {

    override fun createInitialState(): SettingsContract.State.Init {
        return SettingsContract.State.Init(preferenceHelper.user)
    }

    override fun handleApiEvent(event: ApiEvent) {
    }

    override fun handleUIEvent(event: SettingsContract.Event) {
        when (event) {
            is SettingsContract.Event.SetZendeskLocale -> handleSetZendeskLocale()
        }
    }

    private fun handleSetZendeskLocale() {
        // The override is set on the shared Support singleton, so it stays in effect beyond this
        // view model.
        Support.INSTANCE.setHelpCenterLocaleOverride(lokaliseManager.getZendeskLocale())
    }
}
