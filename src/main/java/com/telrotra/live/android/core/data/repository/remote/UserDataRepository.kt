/*
 * Fetches the current user and updates the user's language through the API service, running each
 * call through apiCallback from BaseRepository. On success the result is mapped to a domain User
 * with an empty params bundle; on failure the ApiFailure goes back to the caller unchanged.
 */
package com.telrotra.live.android.core.data.repository.remote

import androidx.core.os.bundleOf
import arrow.core.Either
import com.telrotra.live.android.core.data.mappers.user.UserMapper
import com.telrotra.live.android.core.data.model.request.UpdateUserRequest
import com.telrotra.live.android.core.data.repository.ApiService
import com.telrotra.live.android.core.domain.entity.api.ApiFailure
import com.telrotra.live.android.core.domain.entity.user.User
import com.telrotra.live.android.core.domain.repository.UserRepository

class UserDataRepository constructor(
    private val userMapper: UserMapper, private val service: ApiService
) : UserRepository, BaseRepository {
    override suspend fun getUser(): Either<ApiFailure, User> {
        return when (val userResult = apiCallback {
            service.getUser()
        }) {
            is Either.Right -> Either.Right(
                userMapper.map(input = userResult.value, params = bundleOf())
            )
            is Either.Left -> userResult
        }
    }

    override suspend fun updateLanguage(language: String): Either<ApiFailure, User> {
        return when (val update = apiCallback {
            // Only the language is sent, and the reply is mapped the same way as in getUser.
            service.updateUser(UpdateUserRequest(language))
        }) {
            is Either.Right -> Either.Right(
                userMapper.map(input = update.value, params = bundleOf())
            )
            is Either.Left -> update
        }
    }
}
