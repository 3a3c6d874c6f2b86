/*
 * Fetches the current user from the repository and turns a successful result into a GetUserSuccess
 * event, passing any ApiFailure through unchanged.
 */
package com.telrotra.live.android.domain.interactor.user

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.event.UserEvent
import com.telrotra.live.android.domain.interactor.base.UseCase
import com.telrotra.live.android.domain.params.base.NoParams
import com.telrotra.live.android.domain.repository.UserRepository

/**
 * Get the user information
 */

class GetUserUseCase(private val repo: UserRepository) :
    UseCase<UserEvent.GetUserSuccess, NoParams>() {
    override suspend fun call(params: NoParams): Either<ApiFailure, UserEvent.GetUserSuccess> {
        // A Left already has the right Either type, so it is returned as is; only a Right is
        // rewrapped.
        return when (val userEvent = repo.getUser()) {
            is Either.Right ->
                Either.Right(UserEvent.GetUserSuccess(userEvent.value))
            is Either.Left ->
                userEvent
        }
    }
}
