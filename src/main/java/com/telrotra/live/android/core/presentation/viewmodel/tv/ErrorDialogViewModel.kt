/*
 * Maps each error dialog input to a navigation action. Each of the four events goes to a
 * handleEvent overload chosen by its type, and each overload picks an action from the error key. A
 * key that matches no case, including null, falls to that event's default branch. Both paths for
 * "too_many_devices" clear the stored preferences before sending the user to login. State stays at
 * Init and API events are ignored.
 */
package com.telrotra.live.android.core.presentation.viewmodel.tv

import com.telrotra.live.android.core.domain.event.ApiEvent
import com.telrotra.live.android.core.presentation.viewmodel.base.BaseViewModel

class ErrorDialogViewModel :
    BaseViewModel<ErrorDialogContract.Event, ErrorDialogContract.State, ErrorDialogContract.Action>() {

    override fun createInitialState() = ErrorDialogContract.State.Init

    override fun handleUIEvent(event: ErrorDialogContract.Event) {
        when (event) {
            is ErrorDialogContract.Event.OnRetry -> handleEvent(event)
            is ErrorDialogContract.Event.OnCancel -> handleEvent(event)
            is ErrorDialogContract.Event.OnOK -> handleEvent(event)
            is ErrorDialogContract.Event.OnBackPressed -> handleEvent(event)
        }
    }

    private fun handleEvent(event: ErrorDialogContract.Event.OnRetry) {
        // Retry replays video only for "player_error". Any other key, including null, navigates
        // back.
        when (event.errorKey) {
            "player_error" ->
                postAction(ErrorDialogContract.Action.PlayVideoAgain)
            else ->
                postAction(ErrorDialogContract.Action.NavigateBack)
        }
    }

    private fun handleEvent(event: ErrorDialogContract.Event.OnCancel) {
        // Cancel falls back to CloseApp, unlike OK and back press, which fall back to
        // NavigateBack.
        when (event.errorKey) {
            "tv_activation_error" ->
                postAction(ErrorDialogContract.Action.NavigateToLoginActivity)
            "player_error" -> postAction(ErrorDialogContract.Action.ClosePlayer)
            else -> postAction(ErrorDialogContract.Action.CloseApp)
        }
    }

    private fun handleEvent(event: ErrorDialogContract.Event.OnOK) {
        when (event.errorKey) {
            "too_many_devices" -> {
                // Clearing runs before the login action is posted, so the stored values are
                // already gone when navigation reacts to it.
                preferenceHelper.clear()
                postAction(ErrorDialogContract.Action.NavigateToLoginActivity)
            }
            "another_device_is_active" -> {
                postAction(ErrorDialogContract.Action.ClosePlayer)
            }
            else -> postAction(ErrorDialogContract.Action.NavigateBack)
        }
    }

    private fun handleEvent(event: ErrorDialogContract.Event.OnBackPressed) {
        when (event.errorKey) {
            "too_many_devices" -> {
                preferenceHelper.clear()
                postAction(ErrorDialogContract.Action.NavigateToLoginActivity)
            }
            "player_error" -> postAction(ErrorDialogContract.Action.ClosePlayer)
            else -> postAction(ErrorDialogContract.Action.NavigateBack)
        }
    }

    override fun handleApiEvent(event: ApiEvent) {

    }
}
