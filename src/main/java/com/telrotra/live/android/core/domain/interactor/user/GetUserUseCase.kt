/*
 * Loads the user from the repository, stores it through PreferenceHelper on success and returns it
 * in GetUserSuccess, while failures skip the save.
 */
package com.telrotra.live.android.core.domain.interactor.user

import arrow.core.Either
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.base.NoParams
import com.telrotra.live.android.core.domain.repository.UserRepository

class GetUserUseCase constructor(
  private val repo: UserRepository,
  private val preferenceHelper: PreferenceHelper
) : UseCase<UserEvent.GetUserSuccess, NoParams>() {

  protected override suspend fun call(params: NoParams): Either<ApiFailure, UserEvent.GetUserSuccess> = repo.getUser().map {
    // Saving is called before the event is built, so it has already run by the time the caller
    // gets success.
    preferenceHelper.saveUserData(it)
    UserEvent.GetUserSuccess(it)
  }
}
