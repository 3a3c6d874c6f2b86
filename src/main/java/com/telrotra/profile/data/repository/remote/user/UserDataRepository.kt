/*
 * Implements UserRepository by sending each request through ApiService inside apiCallback, so
 * errors arrive as a Left ApiFailure. Three calls turn the body into a domain User with
 * UserMapper, while the avatar upload returns its JSON unchanged.
 */
package com.telrotra.profile.data.repository.remote.user

import arrow.core.Either
import com.google.gson.JsonObject
import com.telrotra.profile.data.mappers.UserMapper
import com.telrotra.profile.data.models.entity.user.ProfileInfo
import com.telrotra.profile.data.repository.ApiService
import com.telrotra.profile.data.repository.remote.BaseRepository
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.mvi.api.ApiFailure
import okhttp3.RequestBody

class UserDataRepository(
    private val mapper: UserMapper,
    private val apiService: ApiService
) : BaseRepository(), UserRepository {

    override suspend fun getUser(): Either<ApiFailure, User> {
        // Either.map only touches a Right, so failures skip the mapper, which receives the
        // possibly null body.
        return apiCallback { apiService.getUser() }.map {
            mapper.map(it)
        }
    }

    override suspend fun updateUser(profileInfo: ProfileInfo): Either<ApiFailure, User> {
        return apiCallback { apiService.updateUser(profileInfo) }.map {
            mapper.map(it)
        }
    }

    override suspend fun updateUserAvatar(image: RequestBody?): Either<ApiFailure, JsonObject?> {
        // The Right holds the raw JSON object, or null when the response had no body.
        return apiCallback { apiService.uploadProfileImage(image) }
    }

    override suspend fun deleteUser(): Either<ApiFailure, User> {
        return apiCallback { apiService.deleteUser() }.map {
            mapper.map(it)
        }
    }

}
