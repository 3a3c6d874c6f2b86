/*
 * Declares the account screen's contract: the states the view can show, the events it sends to
 * AccountViewModel, and the logout action.
 */
package com.telrotra.profile.ui.viewModels.account

import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.mvi.UIAction
import com.telrotra.profile.mvi.UIEvent
import com.telrotra.profile.mvi.UIState
import okhttp3.RequestBody

object AccountContract {

  sealed class State : UIState {
    object Init : State()

    data class ShowUserInfo(val user: User) : State()
  }

  sealed class Event : UIEvent {
    object GetUserFromPref : Event()

    /**
     * Nullable, and passed unchanged into ProfileParams.UpdateProfilePicture.
     */
    data class UploadImageToServer(
      val requestBody: RequestBody?,
    ) : Event()

    object DeleteUser : Event()

    object OnDismissErrorDialog : Event()
  }

  sealed class Action : UIAction {
    object LogOutUser : Action()
  }
}
