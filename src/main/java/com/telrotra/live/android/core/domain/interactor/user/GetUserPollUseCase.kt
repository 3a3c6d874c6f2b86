/*
 * Polling variant of fetching the user: each call asks the repository for the user and wraps it in
 * GetUserSuccess, and failures are returned unchanged.
 */
package com.telrotra.live.android.core.domain.interactor.user

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCasePoll
import com.telrotra.live.android.core.domain.params.user.UserParamsPoll
import com.telrotra.live.android.core.domain.repository.UserRepository

class GetUserPollUseCase constructor(private val repo: UserRepository) :
  UseCasePoll<UserEvent.GetUserSuccess, UserParamsPoll.GetUser>() {

  /**
   * The poll params are not read, and unlike GetUserUseCase nothing is saved to preferences.
   */
  protected override suspend fun call(params: UserParamsPoll.GetUser): Either<ApiFailure, UserEvent.GetUserSuccess> = repo.getUser().map {
    UserEvent.GetUserSuccess(it)
  }
}
