/*
 * Declares the suspending user-account calls, each returning an ApiFailure on the left or the
 * result on the right; the avatar upload takes a nullable request body and yields a nullable JSON
 * object.
 */
package com.telrotra.profile.data.repository.remote.user

import arrow.core.Either
import com.google.gson.JsonObject
import com.telrotra.profile.data.models.entity.user.ProfileInfo
import com.telrotra.profile.domain.entity.user.User
import com.telrotra.profile.mvi.api.ApiFailure
import okhttp3.RequestBody

interface UserRepository {

    suspend fun getUser(): Either<ApiFailure, User>

    suspend fun updateUser(profileInfo: ProfileInfo): Either<ApiFailure, User>

    suspend fun deleteUser(): Either<ApiFailure, User>

    suspend fun updateUserAvatar(image: RequestBody?): Either<ApiFailure, JsonObject?>
}
