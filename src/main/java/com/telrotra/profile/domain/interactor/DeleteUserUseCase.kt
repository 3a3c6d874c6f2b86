/*
 * Asks the repository to delete the user and turns a success into the fixed DeleteUserSuccess
 * event, while a failure is passed back unchanged.
 */
package com.telrotra.profile.domain.interactor

import arrow.core.Either
import com.telrotra.profile.data.repository.remote.user.UserRepository
import com.telrotra.profile.domain.apievent.UserApiEvent
import com.telrotra.profile.domain.params.NoParams
import com.telrotra.profile.mvi.api.ApiFailure

class DeleteUserUseCase(
    private val userRepo: UserRepository
) : UseCase<UserApiEvent.DeleteUserSuccess, NoParams>() {

    /**
     * The Right value from deleteUser is dropped because the event carries no data; the Left is
     * returned as it is.
     */
    override suspend fun call(params: NoParams): Either<ApiFailure, UserApiEvent.DeleteUserSuccess> =
        when (val result = userRepo.deleteUser()) {
            is Either.Right -> Either.Right(UserApiEvent.DeleteUserSuccess)
            is Either.Left -> result
        }

}
