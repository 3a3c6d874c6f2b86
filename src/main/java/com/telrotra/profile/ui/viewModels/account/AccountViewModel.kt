/*
 * Turns account-screen events into posted state, use-case calls and a logout action, on top of
 * BaseViewModel. Reading the stored user posts ShowUserInfo at once, while avatar upload and
 * account deletion go through execute and their results return through handleApiEvent. A
 * GetUserSuccess result is saved to preferenceHelper before it is shown. A DeleteUserSuccess
 * clears preferenceHelper and then posts LogOutUser. Dismissing the error dialog posts
 * ApiState.Idle.
 */
package com.telrotra.profile.ui.viewModels.account

import com.telrotra.profile.domain.apievent.ApiEvent
import com.telrotra.profile.domain.apievent.UserApiEvent
import com.telrotra.profile.domain.interactor.DeleteUserUseCase
import com.telrotra.profile.domain.interactor.UpdateUserAvatarUseCase
import com.telrotra.profile.domain.params.NoParams
import com.telrotra.profile.domain.params.ProfileParams
import com.telrotra.profile.mvi.api.ApiState
import com.telrotra.profile.ui.viewModels.BaseViewModel
import com.telrotra.profile.ui.viewModels.account.AccountContract.Action
import com.telrotra.profile.ui.viewModels.account.AccountContract.Event
import com.telrotra.profile.ui.viewModels.account.AccountContract.State

internal class AccountViewModel(
  private val updateUserAvatarUseCase: UpdateUserAvatarUseCase,
  private val deleteUserUseCase: DeleteUserUseCase,
) :
  BaseViewModel<Event, AccountContract.State, Action>() {

  override fun createInitialState(): State {
    return State.Init
  }

  override fun handleUIEvent(event: Event) {
    when (event) {
      is Event.GetUserFromPref -> handleGetUserFromPrefEvent()
      is Event.UploadImageToServer -> handleImageUploadEvent(event)
      is Event.DeleteUser -> handleDeleteUserEvent()
      is Event.OnDismissErrorDialog -> handleEvent(event)
    }
  }

  private fun handleGetUserFromPrefEvent() {
    // When no user is stored, no state is posted and the screen keeps its current state.
    preferenceHelper.user?.let {
      postState(State.ShowUserInfo(it))
    }
  }

  private fun handleImageUploadEvent(event: Event.UploadImageToServer) {
    execute(updateUserAvatarUseCase, ProfileParams.UpdateProfilePicture(event.requestBody))
  }

  private fun handleDeleteUserEvent() {
    execute(deleteUserUseCase, NoParams())
  }

  private fun handleEvent(event: Event.OnDismissErrorDialog) {
    postState(ApiState.Idle)
  }

  override fun handleApiEvent(event: ApiEvent) {
    when (event) {
      is UserApiEvent.GetUserSuccess -> handleUpdateUserInfoEvent(event)
      is UserApiEvent.DeleteUserSuccess -> handleUserDeletedEvent()
      else -> {}
    }
  }

  private fun handleUpdateUserInfoEvent(apiEvent: UserApiEvent.GetUserSuccess) {
    // A success with a null user changes neither the stored data nor the state.
    apiEvent.user?.let { user ->
      preferenceHelper.saveUserData(user)
      postState(State.ShowUserInfo(user))
    }
  }

  private fun handleUserDeletedEvent() {
    preferenceHelper.clear()
    postAction(Action.LogOutUser)
  }
}
