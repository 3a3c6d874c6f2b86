/*
 * Uploads a new avatar from the request body, then fetches the user again and wraps that user in a
 * GetUserSuccess event. The two repository calls run one after the other, and a failure in either
 * ends the call with that failure.
 */
package com.telrotra.profile.domain.interactor

import arrow.core.Either
import com.telrotra.profile.data.repository.remote.user.UserRepository
import com.telrotra.profile.domain.apievent.UserApiEvent
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.domain.params.ProfileParams
import com.telrotra.profile.mvi.api.ApiFailure

class UpdateUserAvatarUseCase(
    private val repo: UserRepository
) : UseCase<UserApiEvent.GetUserSuccess, ProfileParams.UpdateProfilePicture>() {

    override suspend fun call(params: ProfileParams.UpdateProfilePicture): Either<ApiFailure, UserApiEvent.GetUserSuccess> {
        // after a successful upload the user is fetched again to get the new avatar
        val userResult: Either<ApiFailure, User> = when (val avatarResult = repo.updateUserAvatar(params.requestBody)) {
            is Either.Right -> repo.getUser()
            is Either.Left -> avatarResult
        }
        // A Left here may come from the upload or from the fetch, and the two cases are not told
        // apart.
        return when (userResult) {
            is Either.Right -> Either.Right(UserApiEvent.GetUserSuccess(userResult.value))
            is Either.Left -> userResult
        }
    }
}
