/*
 * Suspending user calls returning Either; both getUser and updateLanguage yield the User on
 * success, or ApiFailure.
 */
package com.telrotra.live.android.core.domain.repository

import arrow.core.Either
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.user.User

interface UserRepository {

    suspend fun getUser(): Either<ApiFailure, User>
    suspend fun updateLanguage(language: String): Either<ApiFailure, User>
}
