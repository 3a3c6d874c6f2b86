/*
 * Sends profile updates through UpdateUserUseCase and reacts to a user-success API event. An
 * UpdateUser event runs the use case with the given ProfileInfo. A GetUserSuccess result is
 * stored, mirrored into the SDK's user data and reported to the SDK listener on the IO scope, and
 * then UserUpdated is posted. Dismissing the error dialog posts ApiState.Idle.
 */
package com.telrotra.profile.ui.viewModels.update

import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.domain.apievent.UserApiEvent
import com.telrotra.profile.domain.interactor.UpdateUserUseCase
import com.telrotra.profile.domain.params.ProfileParams
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.sdk.ProfileSDK
import com.telrotra.profile.ui.viewModels.BaseViewModel

import kotlinx.coroutines.launch

class UpdateViewModel(private val updateUserUseCase: UpdateUserUseCase) :
    BaseViewModel<UpdateContract.Event, UpdateContract.State, UpdateContract.Action>() {

    override fun createInitialState(): UpdateContract.State {
        return UpdateContract.State.Init
    }

    override fun handleUIEvent(event: UpdateContract.Event) {
        when (event) {
            is UpdateContract.Event.UpdateUser -> handleUpdateUserEvent(event)
            is UpdateContract.Event.OnErrorDialogDismiss -> handleEvent(event)
        }
    }

    private fun handleUpdateUserEvent(event: UpdateContract.Event.UpdateUser) {
        execute(updateUserUseCase, ProfileParams.UpdateUser(event.profileInfo))
    }

    private fun handleEvent(event: UpdateContract.Event.OnErrorDialogDismiss) {
        postState(ApiState.Idle)
    }

    override fun handleApiEvent(event: ApiEvent) {
        // Only GetUserSuccess is acted on; every other API event is dropped.
        when (event) {
            is UserApiEvent.GetUserSuccess -> handleUserSuccessEvent(event)
            else -> {}
        }
    }

    private fun handleUserSuccessEvent(event: UserApiEvent.GetUserSuccess) {
        ioScope.launch {
            event.user?.let {
                // Preferences are written before the SDK object is touched; only avatar, first
                // name and last name are copied onto it.
                preferenceHelper.saveUserData(it)
                val userData = ProfileSDK.getUserData()?.apply {
                    avatar = it.avatar
                    firstName = it.firstName
                    lastName = it.lastName
                }

                // The listener is told only when both the SDK user data and a listener exist.
                userData?.let { data -> ProfileSDK.getListener()?.onUpdateUser(data) }
            }
            // Posted even when the event carries no user.
            postAction(UpdateContract.Action.UserUpdated)
        }
    }
}
