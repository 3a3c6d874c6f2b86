/*
 * Profile returned by getUser and updateUser in ApiService. The JSON key _id fills id, and
 * helbizlive holds a nested HelbizliveModel that is null when absent.
 */
package com.telrotra.live.android.core.data.model.user

import com.google.gson.annotations.SerializedName

class UserModel(
    @SerializedName("_id")
    val id: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    val agreedToTerms: Boolean = false,
    val language: String? = null,
    val memberSince: String? = null,
    val helbizlive: HelbizliveModel? = null,
)
