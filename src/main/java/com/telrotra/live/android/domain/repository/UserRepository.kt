/*
 * Supplies the current User or an ApiFailure; GetUserUseCase wraps a success into an event.
 */
package com.telrotra.live.android.domain.repository

import arrow.core.Either
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.entity.user.User

interface UserRepository {
    suspend fun getUser(): Either<ApiFailure, User>
}
