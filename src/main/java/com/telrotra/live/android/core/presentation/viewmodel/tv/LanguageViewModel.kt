/*
 * Changes the user's language in two steps. A ChangeLanguage event runs the update use case. Only
 * when an UpdateUserSuccess API event arrives is OnLanguageChanged posted with the returned
 * language. The initial state takes the stored user's language, or null when no user is stored.
 * The splash event is passed straight through as an action.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.user.UpdateUserLanguageUseCase
import com.telrotra.live.android.core.domain.params.user.UserParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class LanguageViewModel(private val languageUseCase: UpdateUserLanguageUseCase) :
    BaseViewModel<LanguageContract.Event, LanguageContract.State, LanguageContract.Action>() {

    override fun createInitialState() = LanguageContract.State.Init(preferenceHelper.user?.language)

    override fun handleUIEvent(event: LanguageContract.Event) {
        when (event) {
            is LanguageContract.Event.ChangeLanguage -> handleEvent(event)
            is LanguageContract.Event.NavigateToSplash -> handleEvent(event)
        }
    }

    private fun handleEvent(event: LanguageContract.Event.ChangeLanguage) {
        executeUpdateLanguageUseCase(event.language)
    }

    private fun handleEvent(event: LanguageContract.Event.NavigateToSplash) {
        postAction(LanguageContract.Action.OnNavigateToSplash)
    }

    override fun handleApiEvent(event: ApiEvent) {
        // Any other API event posts nothing.
        when (event) {
            is UserEvent.UpdateUserSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: UserEvent.UpdateUserSuccess) {
        // If the updated user has no language, no action is posted and the screen gets no
        // confirmation.
        event.user.language?.let {
            postAction(LanguageContract.Action.OnLanguageChanged(it))
        }
    }

    private fun executeUpdateLanguageUseCase(language: String?) {
        execute(languageUseCase, UserParams.Update(language))
    }
}
