/*
 * Sends new profile info to the repository and wraps the returned user in GetUserSuccess, the same
 * event the avatar update gives.
 */
package com.telrotra.profile.domain.interactor

import arrow.core.Either
import com.telrotra.profile.data.repository.remote.user.UserRepository
import com.telrotra.profile.domain.apievent.UserApiEvent
import com.telrotra.profile.domain.params.ProfileParams
import com.telrotra.profile.mvi.api.ApiFailure

class UpdateUserUseCase(
    private val repo: UserRepository
) : UseCase<UserApiEvent.GetUserSuccess, ProfileParams.UpdateUser>() {

    /**
     * No second fetch is made here: the user from updateUser is used directly, and a Left passes
     * through untouched.
     */
    override suspend fun call(params: ProfileParams.UpdateUser): Either<ApiFailure, UserApiEvent.GetUserSuccess> =
        when (val result = repo.updateUser(params.profileInfo)) {
            is Either.Right -> Either.Right(UserApiEvent.GetUserSuccess(result.value))
            is Either.Left -> result
        }

}
