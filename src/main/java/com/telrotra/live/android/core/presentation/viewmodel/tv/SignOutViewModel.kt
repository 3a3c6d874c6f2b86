/*
 * Handles sign-out by calling preferenceHelper.clear() and then requesting navigation to the login
 * screen. It posts no states and ignores every API event.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class SignOutViewModel : BaseViewModel<SignOutContract.Event, SignOutContract.State, SignOutContract.Action>() {

    override fun createInitialState(): SignOutContract.State = SignOutContract.State.Init

    override fun handleUIEvent(event: SignOutContract.Event) {
        when (event) {
            is SignOutContract.Event.OnSignOut -> handleEvent(event)
        }
    }

    override fun handleApiEvent(event: ApiEvent) {}

    private fun handleEvent(event: SignOutContract.Event.OnSignOut){
        // Preferences are cleared before navigation is requested, so the clearing has already run
        // when the login screen opens.
        preferenceHelper.clear()
        postAction(SignOutContract.Action.NavigateToLoginActivity)
    }
}
