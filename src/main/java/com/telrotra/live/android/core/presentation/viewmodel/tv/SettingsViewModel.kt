/*
 * Shows the current user on the settings screen and prefers the user cached in preferenceHelper.
 * On creation it posts the cached user if there is one. On resume it calls the user use case only
 * when no user is cached, and a successful result is posted through handleApiEvent.
 * RefreshSettings posts the cached user again without calling the use case.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import androidx.lifecycle.LifecycleOwner

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.user.GetUserUseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

import kotlinx.coroutines.launch

class SettingsViewModel(private val getUserUseCase: GetUserUseCase) : BaseViewModel<SettingsContract.Event, SettingsContract.State, SettingsContract.Action>() {

    init {
        // The cache is read on ioScope, not on the calling thread. When it is empty, nothing is
        // posted here and the state stays Init.
        ioScope.launch {
            preferenceHelper.user?.let {
                postState(SettingsContract.State.UserLoaded(it))
            }
        }
    }

    override fun createInitialState(): SettingsContract.State = SettingsContract.State.Init

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        ioScope.launch {
            if (preferenceHelper.user == null){
                executeGetUserUseCase()
            }
        }
    }

    override fun handleUIEvent(event: SettingsContract.Event) {
        when (event) {
            is SettingsContract.Event.RefreshSettings -> handleEvent(event)
        }
    }

    override fun handleApiEvent(event: ApiEvent) {
        when (event) {
            is UserEvent.GetUserSuccess -> handleEvent(event)
        }
    }

    private fun handleEvent(event: UserEvent.GetUserSuccess) {
        postState(SettingsContract.State.UserLoaded(event.user))
    }

    private fun handleEvent(event: SettingsContract.Event.RefreshSettings) {
        // Does nothing when no user is cached.
        preferenceHelper.user?.let {
            postState(SettingsContract.State.UserLoaded(it))
        }
    }

    private fun executeGetUserUseCase() {
        execute(getUserUseCase, NoParams())
    }

}
