/*
 * Updates the user's language through the repository, saves the returned user through
 * PreferenceHelper on success and wraps it in UpdateUserSuccess, while failures skip the save.
 */
package com.telrotra.live.android.core.domain.interactor.user

import arrow.core.Either
import com.telrotra.live.android.core.data.repository.local.PreferenceHelper
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.event.UserEvent
import com.telrotra.live.android.core.domain.interactor.base.UseCase
import com.telrotra.live.android.core.domain.params.user.UserParams
import com.telrotra.live.android.core.domain.repository.UserRepository

class UpdateUserLanguageUseCase constructor(
  private val repo: UserRepository,
  private val preferenceHelper: PreferenceHelper
) : UseCase<UserEvent.UpdateUserSuccess, UserParams.Update>() {
  /**
   * A null language is sent as an empty string.
   */
  protected override suspend fun call(params: UserParams.Update): Either<ApiFailure, UserEvent.UpdateUserSuccess> = repo.updateLanguage(params.language.orEmpty()).map {
    // The user returned by the repository is saved, not one built from the params.
    preferenceHelper.saveUserData(it)
    UserEvent.UpdateUserSuccess(it)
  }
}
