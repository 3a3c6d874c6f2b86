/*
 * Declares Retrofit endpoints to fetch, update and delete the user profile and to upload an avatar
 * image. Each suspend call returns the raw Response, so callers read the HTTP status themselves.
 */
package com.telrotra.profile.data.repository

import com.google.gson.JsonObject
import com.telrotra.profile.data.models.entity.user.ProfileInfo
import com.telrotra.profile.data.models.entity.user.UserModel
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Status codes that callers can compare with Response.code().
 */
const val SERVICE_UNAVAILABLE = 503
const val TIMEOUT_ERROR = 504

interface ApiService {

    @GET("user/profile")
    suspend fun getUser(): Response<UserModel>

    @POST("user/update")
    suspend fun updateUser(@Body profileInfo: ProfileInfo): Response<UserModel>

    @POST("user/delete")
    suspend fun deleteUser(): Response<UserModel>

    @POST("user/update/avatar")
    suspend fun uploadProfileImage(@Body image: RequestBody?): Response<JsonObject>
}
