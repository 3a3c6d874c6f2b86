/*
 * Fetches the current user through the inherited apiCallback and, on success, maps the response to
 * a domain User; a failure passes through as the Left of the Either.
 */
package com.telrotra.live.android.data.repository.remote

import arrow.core.Either
import com.telrotra.live.android.data.mappers.user.UserMapper
import com.telrotra.live.android.data.repository.ApiService
import com.telrotra.live.android.domain.entity.api.ApiFailure
import com.telrotra.live.android.domain.entity.user.User
import com.telrotra.live.android.domain.repository.UserRepository

class UserDataRepository(
    private val userMapper: UserMapper,
    private val service: ApiService,
) : BaseRepository(), UserRepository {
    /**
     * No null check is made here, so whatever body the service returns goes straight to
     * userMapper.
     */
    override suspend fun getUser(): Either<ApiFailure, User> = apiCallback { service.getUser() }.map {
        userMapper.map(it)
    }
}
