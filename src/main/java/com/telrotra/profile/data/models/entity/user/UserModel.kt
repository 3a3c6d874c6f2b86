/*
 * Gson model of a user profile from the API. The JSON "_id" key maps to id. Every parameter has a
 * default, so missing keys keep those values.
 */
package com.telrotra.profile.data.models.entity.user

import com.google.gson.annotations.SerializedName

data class UserModel
(
        @SerializedName("_id")
        val id: String? = null,
        val email: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val avatar: String? = null,
        val phone: String? = null,
        val agreedToTerms : Boolean = false,
        val language: String? = null,
        val memberSince: String? = null
)
